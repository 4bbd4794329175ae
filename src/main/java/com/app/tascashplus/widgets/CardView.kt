/*
 * Base class for home cards: the constructor inflates the subclass layout, then stores and renders
 * the entity through refreshData, which also handles later updates.
 */
package com.app.tascashplus.widgets

import android.content.Context
import android.widget.RelativeLayout
import com.app.tascashplus.entitys.UserOderStateInfo

/** 首页卡片抽象类 */
abstract class CardView(context: Context, loanItemEntity: UserOderStateInfo?) : RelativeLayout(context) {
    var saveLoanItemEntity: UserOderStateInfo? = null

    /**
     * Yields 0 when the entity, its data or its status is null.
     */
    val status: Int get() = saveLoanItemEntity?.data?.status?.toInt() ?: 0

    /**
     * These abstract calls run before subclass property initializers, so initView and fillData
     * must not depend on subclass fields.
     */
    init {
        initView(context)
        refreshData(loanItemEntity)
    }

    protected abstract fun fillData(loanItemEntity: UserOderStateInfo?)
    protected abstract fun initView(context: Context)

    fun refreshData(loanItemEntity: UserOderStateInfo?) {
        this.saveLoanItemEntity = loanItemEntity
        fillData(loanItemEntity)
    }
}
