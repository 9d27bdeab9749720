/*
 * Runs several library pieces once under Robolectric and prints what they give instead of
 * asserting. It builds a SpanAccessibleTextView with two link items, lists its virtual nodes and
 * clicks the first one, then compares RequestSpec ids with sameRequest, prints SwitchCallback
 * values, runs e_2, and sets a listener through VideoAdHolder before it plays the MediaView to the
 * end.
 */
package examples

import actions.ClickActionHandler
import ads.video.VideoAdHolder
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.window.embedding.e_2
import app.ads.mediation.SwitchCallback
import app.diff.sameRequest
import app.ui.accessibility.SpanAccessibleTextView
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.facebook.ads.MediaView
import model.RequestSpec
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import spans.SpanItem

/** Start of the library parts: runs each once and prints what happens. */
@RunWith(RobolectricTestRunner::class)
class LibraryExample {
  private val context = RuntimeEnvironment.getApplication()

  /**
   * Each item is 40 by 20 from its left edge at top 0, and its description is "link " plus the
   * label.
   */
  private class Item(val label: String, val action: ClickActionHandler?, val left: Float) : SpanItem {
    override fun text() = label
    override fun contentDescription() = "link $label"
    override fun clickAction() = action
    override fun left() = left
    override fun top() = 0f
    override fun right() = left + 40f
    override fun bottom() = 20f
  }

  @Test
  fun run() {
    val view = SpanAccessibleTextView(context, null, 0)
    val text = SpannableString("Read *terms and *privacy")
    val terms = Item("terms", object : ClickActionHandler { override fun accept() = println("terms clicked") }, 30f)
    val privacy = Item("privacy", null, 120f)
    // The spans sit on the asterisks at offsets 5 and 16 of "Read *terms and *privacy".
    text.setSpan(terms, 5, 6, 0)
    text.setSpan(privacy, 16, 17, 0)
    view.addItem(terms)
    view.addItem(privacy)
    view.setText(text, TextView.BufferType.SPANNABLE)
    println("content description: ${view.contentDescription}")
    val provider = view.accessibilityNodeProvider
    // Ids run from 0 up to the root's child count, and the root is fetched with NO_ID; the !!
    // assumes that the provider returns a node.
    for (id in 0 until provider.createAccessibilityNodeInfo(View.NO_ID)!!.childCount) {
      val node = provider.createAccessibilityNodeInfo(id)!!
      println("virtual view $id: ${node.text} '${node.contentDescription}' clickable=${node.isClickable}")
    }
    // Node 0 is the terms item, the first one added, so its action prints "terms clicked".
    provider.performAction(0, android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK, null)

    val a = RequestSpec.Id(RequestSpec.Id.Spec("home"))
    println("same request home/home: ${sameRequest(a, RequestSpec.Id(RequestSpec.Id.Spec("home")))}, " +
      "home/search: ${sameRequest(a, RequestSpec.Id(RequestSpec.Id.Spec("search")))}")

    println("SwitchCallback(8).test(\"\") = ${SwitchCallback(8).test("")}, SwitchCallback(9).test(5L) = ${SwitchCallback(9).test(5L)}, " +
      "target SDK ${SwitchCallback(0).getValue(context)}")

    e_2(9, AppLovinAdClickListener { ad -> println("e_2 opcode 9 clicked $ad") }, object : AppLovinAd { override fun toString() = "ad-1" }).run()

    val mediaView = MediaView(context)
    VideoAdHolder(mediaView).setListener { println("video complete") }
    mediaView.playToEnd()
  }
}
