/*
 * Wraps one FragmentManager so screens swap, stack and pop fragments in a single call, each
 * committed with a fade transition.
 */
package com.alnoria.android.helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class FragmentHelper(val fragmentManager: FragmentManager) {
    fun replaceFragment(container:Int, fragment:Fragment, key:String?=null){
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(container, fragment)
        // Only a non-null, non-empty key puts the replace on the back stack; without one, Back
        // cannot undo it.
        if(key != null && key != ""){
            transaction.addToBackStack(key)
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }
    fun addFragment(container:Int, fragment:Fragment, key:String?=null){
        val transaction = fragmentManager.beginTransaction()
        transaction.add(container, fragment)
        // Unlike replace, add always goes on the back stack, even when key is null.
        transaction.addToBackStack(key)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }
    fun popFragment(frag:Fragment, key:String?=null){
        // Pops only while the fragment is added and visible; INCLUSIVE removes the entry named key
        // along with everything above it.
        if(frag.isVisible && frag.isAdded){
            fragmentManager.popBackStackImmediate(key, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
