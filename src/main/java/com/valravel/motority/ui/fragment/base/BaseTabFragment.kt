/*
 * Shared base type for tab fragments, adding nothing to BaseFragment.
 */
package com.valravel.motority.ui.fragment.base

import com.valravel.motority.ui.fragment.base.main.BaseFragment

abstract class BaseTabFragment : BaseFragment()
