/*
 * Robolectric test of the shop's review screen against a local PlatformServer. It checks the tab
 * counts and loads a second page by scrolling. It checks that the bad-review tab shows three
 * reviews, then replies to the first review. The reply screen's result is delivered back by hand
 * so the list row shows the stored reply. row() finds the visible row for an adapter position
 * through the tag on its reply button.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.daowaymerchant.R;
import com.android.view.RefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J15CommentReplyTest {

    private static String text(Activity a, int id) {
        // Returns the current text of the TextView with the given id in the activity.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown row whose reply button is for position, or null. */
    private static View row(ListView list, int position) {
        // Children without a reply button (headers or footers) give null and are skipped. The tag
        // is compared as an Integer, so a missing or non-Integer tag never matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            View b = list.getChildAt(i).findViewById(R.id.item_comment_btn_reply);
            if (b != null && Integer.valueOf(position).equals(b.getTag())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void reviewsPageAndReplyShowsUnderReview() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity screen = openMenu(main, "评论管理");
        // The tab counts arrive asynchronously, so the test waits until the all-reviews count
        // reads "21". By then the other tabs read 15 and 4.
        idleUntil(() -> "21".contentEquals(((TextView) screen.findViewById(R.id.comment_tab_tv_1_1)).getText()), 5000);
        assertEquals("21", text(screen, R.id.comment_tab_tv_1_1));
        assertEquals("15", text(screen, R.id.comment_tab_tv_2_1));
        assertEquals("4", text(screen, R.id.comment_tab_tv_5_1));
        RefreshListView list = screen.findViewById(R.id.comment_list_comment);
        shot(list, "j15-comments");
        // The first page's count is kept so paging can be checked as an increase of exactly one
        // review.
        int firstPage = list.getAdapter().getCount();

        // Scrolling to the end loads the second page.
        list.setSelection(list.getCount() - 1);
        idle(300);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idleUntil(() -> list.getAdapter().getCount() > firstPage, 5000);
        assertEquals(firstPage + 1, list.getAdapter().getCount());

        // The bad-review tab lists only 1-2 star reviews.
        tap(screen.findViewById(R.id.comment_tab_btn_4));
        idle(1000);
        // The list's adapter is a HeaderViewListAdapter whose count also includes header and
        // footer rows. The wrapped CommentAdapter is unwrapped to count only the three bad
        // reviews.
        assertEquals(3, ((com.android.adapter.CommentAdapter) ((android.widget.HeaderViewListAdapter)
                list.getAdapter()).getWrappedAdapter()).getCount());

        tap(screen.findViewById(R.id.comment_tab_btn_1));
        idle(1000);
        list.setSelection(0);
        idle(300);
        // The all-reviews tab is reselected and scrolled to the top, so the row for position 0 is
        // among the visible children.
        tap(row(list, 0).findViewById(R.id.item_comment_btn_reply));
        Intent next = nextStarted(screen, 1000);
        // The reply button starts the reply screen with the comment id "m1", and the input hint
        // names the reviewer.
        assertEquals("m1", next.getStringExtra("id"));
        Activity reply = open(next);
        assertEquals("回复:王女士", ((EditText) reply.findViewById(R.id.comment_service_et)).getHint().toString());

        tap(reply.findViewById(R.id.comment_order_btn_submit2));
        idle(300);
        // An empty reply is refused with a dialog and nothing is sent.
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "评价不能为空"));
        latestDialog().dismiss();

        type(reply.findViewById(R.id.comment_service_et), "谢谢您的认可，欢迎再约");
        shot(reply.getWindow().getDecorView(), "j15-reply");
        tap(reply.findViewById(R.id.comment_order_btn_submit2));
        assertTrue(idleUntil(reply::isFinishing, 3000));
        assertNotNull(withText(ShadowToast.getLatestToast().getView(), "评论回复成功"));
        // The reply is read from the server's first stored comment while holding the state lock.
        synchronized (server.state()) {
            assertEquals("谢谢您的认可，欢迎再约", server.state().getAsJsonArray("comments").get(0)
                    .getAsJsonObject().get("replyComment").getAsString());
        }

        // Delivering RESULT_OK to the review screen makes it reload, so the first row shows the
        // stored reply.
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, null);
        idle(1000);
        // The first review row follows the list's header views, so the child index is offset by
        // getHeaderViewsCount.
        View first = list.getChildAt(list.getHeaderViewsCount());
        assertEquals("商家回复:谢谢您的认可，欢迎再约", ((TextView) first.findViewById(R.id.item_comment_tv_reply)).getText().toString());
        server.stop();
    }
}
