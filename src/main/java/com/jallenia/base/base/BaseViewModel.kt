/*
 * ViewModel base that the VM parameter of the base screens must extend.
 */
package com.jallenia.base.base

import androidx.lifecycle.ViewModel

open class BaseViewModel<T> : ViewModel()
