/*
 * Exercises the technician team screens against the platform server: a leader renames a team,
 * removes a member and dissolves the team, and a technician with no team joins one. profile starts
 * the server, keeps it in the field and opens the named technician's profile, so field works only
 * after profile has run. field reads the server's JSON arrays under the state lock, and rowOf
 * climbs from a text view up to the list row that holds it.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.TechScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.daowaymerchant.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J22TechTeamsTest {

    private PlatformServer server;

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Activity profile(String name) {
        server = startServer();
        return TechScreens.profile(signIn("shop", "shop123"), name);
    }

    /**
     * Returns the field of the first object in the array whose key matches value. It returns null
     * when that object lacks the field and the marker "(none)" when no object matches, and the
     * tests use these two results to tell a deleted record from a cleared field.
     */
    private String field(String list, String key, String value, String field) {
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                // Every object in the array must carry the key, because a missing key makes
                // o.get(key) null.
                if (value.equals(o.get(key).getAsString())) {
                    return o.has(field) ? o.get(field).getAsString() : null;
                }
            }
        }
        return "(none)";
    }

    /** The list row that shows the text. */
    private static View rowOf(View list, String text) {
        View row = withText(list, text);
        // The loop stops at the list's direct child, which is the row. withText must find the
        // text, because a null start would fail on getParent.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View dialog() {
        return latestDialog().getWindow().getDecorView();
    }

    @Test
    public void leaderRenamesRemovesAMemberAndDissolvesTheTeam() {
        Activity info = profile("张阿姨");
        tap(info.findViewById(R.id.tech_info_team_layout));
        Activity teams = open(nextStarted(info, 1000));
        settle();
        assertEquals("朝阳一队", text(teams, R.id.teams_tv_name));
        assertEquals("2/2", text(teams, R.id.teams_tv_count));
        View rows = teams.findViewById(R.id.teams_recyclerview);
        assertNotNull(withText(rows, "张阿姨"));
        shot(rows, "j22-teams");
        // Each member's join time as the platform stored it (李师傅 joined 30 days before the data's start).
        long joined = Long.parseLong(field("technicians", "dwid", "D1002", "groupTime"));
        // The expected label is built from the stored milliseconds with the same pattern and the
        // China locale, so the check does not depend on which time was stored.
        assertEquals("加入时间: " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date(joined)),
                ((TextView) rowOf(rows, "李师傅").findViewById(R.id.item_tt_tv_time)).getText().toString());

        tap(teams.findViewById(R.id.teams_tv_name));
        type(first(dialog(), EditText.class), "朝阳尖兵");
        tap(shownText(dialog(), "确定"));
        settle();
        assertEquals("修改成功", toast());
        // The new name has to reach both the server's g1 record and the screen's title.
        assertEquals("朝阳尖兵", field("techGroups", "id", "g1", "name"));
        assertEquals("朝阳尖兵", text(teams, R.id.teams_tv_name));

        tap(rowOf(rows, "李师傅").findViewById(R.id.item_tt_btn_remove));
        tap(shownText(dialog(), "确定"));
        settle();
        assertEquals("删除成功", toast());
        // Removing a member clears its groupId field, so field returns null instead of "(none)".
        assertNull(field("technicians", "dwid", "D1002", "groupId"));
        assertNull(withText(rows, "李师傅"));

        tap(teams.findViewById(R.id.teams_btn_dissolve));
        tap(shownText(dialog(), "确定"));
        settle();
        assertEquals("解散团队成功", toast());
        // Dissolving deletes the g1 record itself, which is why the marker is returned, and the
        // leader D1001 also loses its groupId.
        assertEquals("(none)", field("techGroups", "id", "g1", "name"));
        assertNull(field("technicians", "dwid", "D1001", "groupId"));
        // The teams screen closes itself after the dissolve, and the test waits up to 3000 ms for
        // it to start finishing.
        assertTrue(idleUntil(teams::isFinishing, 3000));
    }

    @Test
    public void technicianWithoutTeamJoinsOne() {
        Activity info = profile("周阿姨");
        assertEquals("暂无团队", text(info, R.id.tech_info_tv_team_name));
        tap(info.findViewById(R.id.tech_info_team_layout));
        settle();
        tapText(info.getWindow().getDecorView(), "加入其他团队");
        // The short idle lets the join dialog appear before it is read.
        idle(300);
        View join = dialog();
        // The option shows current and maximum members as 2/2 before the join, and after the join
        // the profile's label counts 3 members.
        tapText(join, "朝阳一队(2/2)");
        tap(join.findViewById(R.id.dialog_ttg_btn_confirm));
        settle();
        assertEquals("g1", field("technicians", "dwid", "D1003", "groupId"));
        assertNotNull(field("technicians", "dwid", "D1003", "groupTime")); // the join time is kept
        assertEquals("张阿姨-朝阳一队(3人)", text(info, R.id.tech_info_tv_team_name));
    }
}
