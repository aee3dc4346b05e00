/*
 * Shows a coloured text banner over an Activity's content and removes it later. add inflates the
 * message layout, sets its text and a green or red background, and wraps it in a dark-blue tinted
 * RelativeLayout offset by the toolbar height. That container is added to the activity at the
 * measured action bar height. The isMVAdded flag blocks a second add until remove clears it.
 * showBanner calls add and schedules remove on the UI thread after a delay.
 */
package com.alnoria.android.helpers

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.orhanobut.logger.Logger
import com.alnoria.android.R
import java.util.Timer
import java.util.TimerTask

class BannerMessageView
{
    // These are reassigned on every successful add and read again by remove.
    lateinit var messageView:View
        private set
    lateinit var relativeLayout:RelativeLayout
        private set
    lateinit var relativeLayoutParams:ViewGroup.LayoutParams
        private set
    // This is set as soon as the addition is posted, not when it has run, and cleared by
    // removeMessageViewFromWindow.
    private var isMVAdded:Boolean=false
    val size:Int=-1
    private var alreadyAddedMsg="Loader already added"

    fun showBanner(activity:Activity,msg:String?,isSuccess:Boolean,isShortTime:Boolean){
        add(activity,msg,isSuccess)
        // The value is passed to Timer.schedule as milliseconds: 3000 by default, 1000 for a short
        // banner.
        var timeInSec:Long=3000
        if(isShortTime){timeInSec=1000}
        // Each call starts a new Timer thread, which the task cancels itself after posting the
        // removal.
        val timer=Timer()
        timer.schedule(object: TimerTask() {
            override fun run() {
                // The TimerTask runs on the timer's background thread, so view removal is posted
                // to the UI thread.
                activity.runOnUiThread { this@BannerMessageView.remove(activity) }
                timer.cancel()
            }
        },timeInSec)
    }

    fun add(activity: Activity,msg: String?,isSuccess: Boolean) {
        // While a banner is shown, a second add only logs; the visible text is not replaced.
        if(isMVAdded){Logger.d(alreadyAddedMsg); return}
        // The order matters: addLayoutParams places messageView into relativeLayout, so both must
        // exist first.
        setupMessageView(activity,msg,isSuccess)
        setupRelativeLayout(activity)
        addLayoutParams()
        addMessageViewToWindow(activity)

    }

    private fun setupRelativeLayout(activity: Activity) {
        relativeLayout= RelativeLayout(activity)
        relativeLayout.isClickable=false
        val backgroundColor=ContextCompat.getColor(activity.applicationContext,R.color.colorDarkBlue)
        val myColorStateList = ColorStateList.valueOf(backgroundColor)
        relativeLayout.backgroundTintList=myColorStateList
    }

    private fun setupMessageView(activity: Activity, msg: String?,isSuccess: Boolean) {
        // With a null root, the layout's own root params are ignored; addLayoutParams supplies
        // them instead.
        messageView=LayoutInflater.from(activity.applicationContext).inflate(R.layout.banner_message_view,null,false)
        val textView=messageView.findViewById<TextView>(R.id.banner_msg_textView)
        textView.text=msg
        val colorID: Int = if(isSuccess){R.color.colorGreen}else{R.color.colorRed}
        messageView.background=ContextCompat.getDrawable(activity.applicationContext,colorID)
    }

    private fun addLayoutParams() {
        val params= RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // The dimension is truncated to whole pixels and pushes the message below the toolbar.
        params.topMargin=VaultApplication.appContext.resources.getDimension(R.dimen.toolbar_height).toInt()
        relativeLayout.addView(messageView,params)
    }

    private fun addMessageViewToWindow(activity: Activity) {
        val r = Rect()
        val window: Window = activity.window
        // The visible frame's top is the status bar height; for example, a content top of 200
        // minus a status bar of 72 gives a 128 px container.
        window.decorView.getWindowVisibleDisplayFrame(r)
        val statusBarHeight = r.top
        val contentViewTop = activity.window.findViewById<View>(Window.ID_ANDROID_CONTENT).top
        val actionBarHeight: Int = contentViewTop - statusBarHeight
        relativeLayoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,actionBarHeight)
        activity.runOnUiThread({
            activity.addContentView(relativeLayout,relativeLayoutParams)
        })
        isMVAdded=true
    }

    fun remove(activity: Activity){
        if(isMVAdded)
        {
            removeMessageViewFromWindow(activity)
        }
    }

    private fun removeMessageViewFromWindow(activity: Activity) {
        // Casting to a nullable ViewGroup with ?. skips removal when the layout has no parent yet.
        activity.runOnUiThread { (relativeLayout.parent as ViewGroup?)?.removeView(relativeLayout) }
        isMVAdded=false
        // The window flag is cleared here, but this class never sets it.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
