package com.torveria.duapp.libs.du_hawk

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.SwiperViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import app.channel.HawkMessenger
import com.torveria.duapp.generated.HawkChannelRegistry
import com.torveria.duapp.hawk.render.components.EditTextComponent
import com.torveria.duapp.hawk.render.view.edit.HawkEditTextView
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext

/** The Hawk page (/hawk/hawkPage): it waits for its page bundle and offers a retry when none comes. */
@RunWith(RobolectricTestRunner::class)
class HawkPageActivityTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun withoutItsBundleThePageShowsTheNetworkErrorAndRetryWaitsAgain() {
        ProgramStart.agreeToPrivacy()
        ARouter.getInstance().build("/hawk/hawkPage").withString("appKey", "seller-board").withString("path", "/index")
            .navigation()
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(HawkPageActivity::class.java.name, opened.component!!.className)

        val page = Robolectric.buildActivity(HawkPageActivity::class.java, opened).setup().get()
        assertEquals("seller-board", page.viewModel.appKey)
        assertEquals(null, page.findViewById<View>(R.id.networkErrorBt))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        val retry = page.findViewById<View>(R.id.networkErrorBt)!!
        assertTrue(retry.isShown)

        retry.performClick()
        assertFalse(retry.isShown)
    }

    @Test
    fun showTypeOneOpensThePathInTheH5DialogOverTheTopPageTitledByItsQueryAndItsCloseButtonDismissesIt() {
        val home = ProgramStart.home() as FragmentActivity
        // the engine's dialog channel, built as ModuleManager builds a page's channels, installs the dialog bridge
        HawkChannelRegistry.constructors.getValue("dialog")(HawkMessenger(), HawkContext(home.application))
        ARouter.getInstance().build("/hawk/hawkPage").withInt("showType", 1)
            .withString("path", "https://h5.example/rules?title=Rules").withString("options", "{\"showType\":1,\"logo\":0}")
            .navigation()

        var dialog: HawkBottomH5Dialog? = null
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = home.supportFragmentManager.fragments.filterIsInstance<HawkBottomH5Dialog>().firstOrNull()
            if (dialog?.h5DialogView != null) break
            Thread.sleep(50)
        }
        val view = dialog!!.h5DialogView!!
        assertEquals("Rules", view.titleView.text.toString())
        assertEquals(1, view.contentContainer.childCount)

        // the button's click is throttled from the clock's start (500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.closeView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.none { it is HawkBottomH5Dialog })
    }

    @Test
    fun aSwiperWhoseSwipingIsOffStillPassesATapToItsPage() {
        val home = ProgramStart.home() as FragmentActivity
        var taps = 0
        val pager = SwiperViewPager(home)
        pager.setAdapter(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(Button(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(-1, -1)
                    setOnClickListener { taps++ }
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        })
        // what a page's "scrollEnabled": false command sets (ViewPagerComponent, event 9)
        pager.isUserInputEnabled = false
        home.findViewById<ViewGroup>(android.R.id.content).addView(pager, ViewGroup.LayoutParams(400, 400))
        shadowOf(Looper.getMainLooper()).idle()

        pager.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 200f, 200f, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_UP, 200f, 200f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, taps)
    }

    @Test
    fun aValueLongerThanTheFieldsMaxLengthIsCutAndTheCursorEndsIt() {
        val home = ProgramStart.home()
        val component = EditTextComponent(HawkRuntimeContext(home, HawkContext(home.application), 0))
        val field = HawkEditTextView(home)
        // what a page's "maxLength": 3 and then "value": "hello" set (props 606 and 600)
        component.setMaxLength(field, 3)
        component.setValue(field, "hello")

        assertEquals("hel", field.text.toString())
        assertEquals(3, field.selectionEnd)
    }
}
