package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import app.constants.AttrGroups
import app.binding.BaseLinearBinding
import app.ui.BaseStyledLayout

class TitleView
    (context: Context, attrs: AttributeSet) :
    BaseStyledLayout(context, attrs) {
    private lateinit var binding: BaseLinearBinding
    var onClick: () -> Unit = {}
        private set

    override fun getStyleableRes(): IntArray = AttrGroups.ATTRS_SECOND

    override fun applyAttributes(array: TypedArray) {
        array?.apply {
            try {
                // The indices are positions in AttrGroups.ATTRS_SECOND: 0 is the icon drawable and
                // 1 is the title text.
                if (hasValue(0)) {
                    binding.imageView.setImageDrawable(getDrawable(0))
                }
                if (hasValue(1)) {
                    binding.titleView.text = getString(1)
                }
            } finally {
                // Recycled in finally, so the array is released even if a binding access throws.
                recycle()
            }
        }
    }

    // applyAttributes and initListeners read binding, so this must run before them.
    override fun inflateLayout() {
        binding = BaseLinearBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initViews() {
    }

    override fun initListeners() {
        com.bumptech.glide.AppUtils.onClick(binding.llItem) { onClick() }
    }

    fun setOnClick(callback: () -> Unit) {
        onClick = callback
    }
}
