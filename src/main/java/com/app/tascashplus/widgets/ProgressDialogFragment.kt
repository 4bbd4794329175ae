/*
 * Shows a dialog with an indeterminate progress bar and a message. newInstance puts the message in
 * the fragment arguments, onCreate reads it back into title, and onViewCreated writes it to the
 * text view. show and dismiss pass through to the DialogFragment versions wrapped in RunUtils.run.
 */
package com.app.tascashplus.widgets

import android.graphics.PorterDuff
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.app.tascashplus.R
import com.app.tascashplus.utils.Res
import com.app.tascashplus.utils.RunUtils
import kotlinx.android.synthetic.main.dialog_progress.*

class ProgressDialogFragment : DialogFragment() {
    private var title: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            title = arguments?.getString("title")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The colorPrimary tint is applied only on Lollipop and later; older versions keep the
        // drawable's default color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            view.findViewById<ProgressBar>(R.id.progress_bar).indeterminateDrawable
                .setColorFilter(Res.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        }
        tv_message.text = title
    }

    // Writes to the text view directly, so it only works after onViewCreated has run.
    fun setProgressInfo(info: String) {
        tv_message.text = info
    }

    // Only sets title, which appears when onViewCreated runs; calling it after the view exists
    // leaves the shown text unchanged, and without an attached context title becomes null.
    fun setProgressInfo(@StringRes info: Int) {
        title = context?.getString(info)
    }

    /**
     * 描述：显示进度dialog
     */
    fun show(manager: FragmentManager) {
        show(manager,ProgressDialogFragment::class.java.simpleName)
    }

    /**
     * 描述：显示进度dialog
     */
    override fun show(manager: FragmentManager, tag: String) {
        RunUtils.run { super.show(manager, tag) }
    }

    /**
     * 描述：dimis dialog
     */
    override fun dismiss() {
        RunUtils.run { super.dismiss() }
    }

    companion object {
        /**
         * 描述：构建实例
         */
        fun newInstance(title: String): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()
            val args = Bundle()
            // Stored in the arguments rather than a field, so the title survives when the system
            // recreates the fragment.
            args.putString("title", title)
            fragment.arguments = args
            // STYLE_NO_TITLE removes the dialog's title area, and the dialog style supplies the
            // theme.
            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog)
            return fragment
        }
    }
}
