/*
 * Declares a fragment that adds nothing and takes all its behaviour from BaseFragment.
 */
package com.brinoto.orthodoxprayernew.fragments

class PurchaseFragment : BaseFragment()
