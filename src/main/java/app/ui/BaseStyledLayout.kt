/*
 * RelativeLayout base whose constructor inflates, sets up views and listeners, then reads styled
 * attributes only when getStyleableRes returns a non-null array.
 */
package app.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.RelativeLayout

abstract class BaseStyledLayout(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    /**
     * These hooks run during superclass construction, before subclass property initializers, so
     * overrides must not depend on those fields.
     */
    init {
        inflateLayout()
        initViews()
        initListeners()
        getStyleableRes()?.let { res ->
            val attr = context.theme.obtainStyledAttributes(
                attributeSet, res, 0, 0
            )
            applyAttributes(attr)
        }
    }

    protected abstract fun inflateLayout()

    protected abstract fun initViews()

    protected abstract fun initListeners()

    protected abstract fun applyAttributes(typedArray: TypedArray)

    abstract fun getStyleableRes(): IntArray?

}
