@file:JvmName("ViewHelpers")

package com.bumptech.glide

import android.content.Context
import android.view.View

// The helpers of c and d_2 as the Kotlin screens import them.
fun A(view: View, listener: View.OnClickListener) = c.A(view, listener)

fun H(view: View) = c.H(view)

fun o(view: View) = c.o(view)

fun p(view: View) = c.p(view)

fun d(context: Context) = c.d(context)

fun h(context: Context) = d_2.h(context)
