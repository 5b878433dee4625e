/*
 * Shared static helpers for the order tests: finding and tapping views by text, reading toasts and
 * dialogs, copying an order out of the server's state and walking a RecyclerView row by row. Row
 * access scrolls and idles first so the holder exists. openOrder and openFromHome build on row and
 * nextStarted to reach an order's details screen, and returnTo passes a finished screen's result
 * back to the screen that started it.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.daowaymerchant.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.PlatformServer;

/** Test helpers of the order jobs (J06-J10): taps, the order list's rows and an order's screens. */
final class OrderScreens {

    private OrderScreens() {
    }

    /** Taps the view showing text (or its nearest clickable parent) under root. */
    static void tapText(View root, String text) {
        View v = withText(root, text);
        // The text view itself rarely takes clicks, so the loop climbs to the nearest ancestor
        // that has a listener and taps that.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Gives null when no toast was shown. A toast with its own view yields the first non-empty
        // text under that view; otherwise the shadow's recorded text is used.
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : firstText(toast.getView());
    }

    /**
     * Depth first, skipping empty text views so a blank label ahead of the message does not win;
     * null when no text is found.
     */
    private static String firstText(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String text = firstText(((ViewGroup) v).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** The dialog's text lines, or "" when none is showing. */
    static String dialogText() {
        // Returning "" rather than null lets callers test the text with contains directly.
        return latestDialog() != null && latestDialog().isShowing() ? tree(latestDialog().getWindow().getDecorView()) : "";
    }

    static JsonObject order(PlatformServer server, String orderId) {
        // The search runs under the state object's lock. A deep copy is returned, so the caller's
        // object does not change when the server later updates the order. The result is null when
        // no order has the id.
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                if (orderId.equals(e.getAsJsonObject().get("orderId").getAsString())) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** Scrolls the list to its top and pulls it down from there, as a user refreshes it. */
    static void pull(RecyclerView list) {
        // The list is scrolled to the top first so the drag reaches its refresh. The finger goes
        // down at y=10 and moves to 300 in 50 ms, a 290 px pull, and the looper then runs 1.5 s
        // for the reload.
        list.scrollToPosition(0);
        idle(200);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 300, 0));
        idle(1500);
    }

    /** The row of the list at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling and idling make the row laid out, so its view holder exists when asked for.
        list.scrollToPosition(position);
        idle(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view id in every row of the list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Every row is scrolled into view in turn, and the view with the id in each is read as a
        // TextView.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps the order rows of the list on screen until one opens the order; opens its details. */
    static Activity openOrder(Activity screen, RecyclerView list, String orderId) {
        // Each row's order layout is tapped in turn, waiting up to 1 s for a started screen. A
        // started intent with another order_id is passed over unopened. If no row matches, an
        // AssertionError names the order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            tap(row(list, i).findViewById(R.id.item_order_item_layout));
            Intent next = nextStarted(screen, 1000);
            if (next != null && orderId.equals(next.getStringExtra("order_id"))) {
                return open(next);
            }
        }
        throw new AssertionError("no row opens " + orderId);
    }

    /** Opens the order from the home screen's order tab (the tab's text id). */
    static Activity openFromHome(Activity main, int tabId, String orderId) {
        // The idles before and after the tab tap let the home screen and then the tab's order list
        // load.
        idle(1000);
        tap(main.findViewById(tabId));
        idle(1000);
        return openOrder(main, list(main, R.id.my_order_list_orders), orderId);
    }

    /** Taps the entry of the screen and opens the screen it starts. */
    static Activity follow(Activity from, int entryId) {
        tap(from.findViewById(entryId));
        Intent next = nextStarted(from, 1000);
        // Fails at once when the tap started no screen within 1 s.
        if (next == null) {
            throw new AssertionError("nothing started");
        }
        Activity a = open(next);
        idle(1000);
        return a;
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void returnTo(Activity caller, Activity finished) {
        // The finished screen's own intent is the one the caller started, which lets the shadow
        // match the result to the request the caller made.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle(1000);
    }
}
