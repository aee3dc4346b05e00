// Stands in for the anko library (org.jetbrains.anko.sdk27.coroutines), which is not served: only the listeners the app calls.
package org.jetbrains.anko.sdk27.coroutines

import android.view.View
import android.widget.CompoundButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun View.onClick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnClickListener { v -> GlobalScope.launch(context) { handler(v) } }
}

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun View.onFocusChange(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(v: View, hasFocus: Boolean) -> Unit) {
    setOnFocusChangeListener { v, hasFocus -> GlobalScope.launch(context) { handler(v, hasFocus) } }
}

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun CompoundButton.onCheckedChange(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(buttonView: CompoundButton?, isChecked: Boolean) -> Unit) {
    setOnCheckedChangeListener { buttonView, isChecked -> GlobalScope.launch(context) { handler(buttonView, isChecked) } }
}
