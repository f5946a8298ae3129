package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import app.constants.AttrGroups
import app.binding.SwitchRowBaseBinding
import app.ui.BaseStyledLayout

class SettingView(context: Context, attrs: AttributeSet) : BaseStyledLayout(context, attrs) {

    companion object {
        private const val defaultState = 0
    }

    lateinit var binding: SwitchRowBaseBinding
    /**
     * The default no-op lambdas let callers skip wiring either callback.
     */
    var onSwitchCallback: (Boolean) -> Unit = {}
    var onClick: () -> Unit = {}
        private set

    // 1. inflate layout
    override fun inflateLayout() {
        binding = SwitchRowBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // 2. lấy giá trị từ XML
    override fun getStyleableRes(): IntArray = AttrGroups.ATTRS_FIRST

    // 3. apply thuộc tính (text + trạng thái mặc định)
    override fun applyAttributes(typedArray: TypedArray) {
        typedArray.apply {
            try {

                // AttrGroups.ATTRS_FIRST holds the SettingView attributes in the styleable's order.
                if (hasValue(R.styleable.SettingView_sv_title)) {
                    binding.titleView.text = getString(R.styleable.SettingView_sv_title)
                }
                if (hasValue(R.styleable.SettingView_sv_isSwitch)) {
                    // toggle visibility of the icon and the switch
                    if (getBoolean(R.styleable.SettingView_sv_isSwitch, false)) {
                        com.bumptech.glide.AppUtils.gone(binding.imvIcon)
                        com.bumptech.glide.AppUtils.visible(binding.sScreen)
                    } else {
                        com.bumptech.glide.AppUtils.visible(binding.imvIcon)
                        com.bumptech.glide.AppUtils.gone(binding.sScreen)
                    }
                }
            } finally {
                // Recycled in finally, so the array is released even if a binding access throws.
                // It must not be read afterwards.
                recycle()
            }
        }
    }

    // 4. init view
    override fun initViews() {
        // nothing extra
    }

    // 5. bắt click + check switch
    override fun initListeners() {
        com.bumptech.glide.AppUtils.onClick(binding.llItem) { onClick() }
        binding.sScreen.setOnCheckedChangeListener { _, isChecked ->
            onSwitchCallback(isChecked)
        }
    }

    // 6. public API
    fun setOnSwitch(callback: (Boolean) -> Unit) {
        onSwitchCallback = callback
    }

    fun setOnClick(callback: () -> Unit) {
        onClick = callback
    }

    fun setChecked(isChecked: Boolean) {
        // Changing isChecked also fires the listener set in initListeners, so onSwitchCallback runs
        // for calls from code too.
        com.bumptech.glide.AppUtils.showImage(binding.imvIcon, if (isChecked) R.drawable.icon_check_setting else R.drawable.ic_off)
        binding.sScreen.isChecked = isChecked
    }
}
