/*
 * Shows an icon and a title in an inflated linear row, filled from XML attributes, and forwards
 * taps on the row container to a replaceable onClick callback. binding is lateinit, so
 * inflateLayout must run before applyAttributes and initListeners, which both read it.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import app.constants.AttrGroups
import app.binding.BaseLinearBinding
import app.ui.BaseStyledLayout
import com.valdevio.antitheftalarm.alarm.phonesecurity.R

class TitleView
    (context: Context, attrs: AttributeSet) :
    BaseStyledLayout(context, attrs) {
    private lateinit var binding: BaseLinearBinding
    var onClick: () -> Unit = {}
        private set

    override fun getStyleableRes(): IntArray = AttrGroups.ATTRS_SECOND

    override fun applyAttributes(typedArray: TypedArray) {
        typedArray.apply {
            try {
                // AttrGroups.ATTRS_SECOND holds the TitleView attributes in the styleable's order.
                if (hasValue(R.styleable.TitleView_tv_icon)) {
                    // Attributes absent from XML are skipped, which leaves the inflated layout's
                    // defaults in place.
                    binding.imageView.setImageDrawable(getDrawable(R.styleable.TitleView_tv_icon))
                }
                if (hasValue(R.styleable.TitleView_tv_text)) {
                    binding.titleView.text = getString(R.styleable.TitleView_tv_text)
                }
            } finally {
                recycle()
            }
        }
    }

    override fun inflateLayout() {
        binding = BaseLinearBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initViews() {
    }

    override fun initListeners() {
        // The lambda reads onClick at tap time, so setOnClick works whether it is called before or
        // after the listeners are attached.
        com.bumptech.glide.AppUtils.onClick(binding.llItem) { onClick() }
    }

    fun setOnClick(callback: () -> Unit) {
        onClick = callback
    }
}
