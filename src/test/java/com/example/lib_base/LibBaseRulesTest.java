/*
 * Checks two lib_base rules under Robolectric: genUniqueRandomVal returns distinct values inside
 * the inclusive range, capped by how many values the range holds, and refreshUserInfo passes the
 * member flag stored in shared preferences to the listener as its hasNext argument.
 */
package com.example.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.BaseUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibBaseRulesTest {
    @Test
    public void uniqueRandomValuesAreDistinctInRangeAndNeverMoreThanExist() {
        List<Integer> some = BaseUtils.genUniqueRandomVal(0, 22, 20);
        assertEquals(20, new HashSet<>(some).size());
        assertTrue(some.stream().allMatch(v -> v >= 0 && v <= 22));

        // The range 0..3 holds only four values, so asking for 20 yields exactly those four; the
        // list is sorted first because their order is random.
        List<Integer> all = BaseUtils.genUniqueRandomVal(0, 3, 20);
        Collections.sort(all);
        assertEquals(Arrays.asList(0, 1, 2, 3), all);
        // A range whose upper bound is below its lower bound yields an empty list.
        assertEquals(Collections.emptyList(), BaseUtils.genUniqueRandomVal(0, -1, 20));
    }

    @Test
    public void refreshReadsTheStoredMembership() {
        Context context = RuntimeEnvironment.getApplication();
        // A one-slot array lets the lambda record the value, since a local it captures must be
        // effectively final.
        Boolean[] member = new Boolean[1];
        UserInfoUtils.getInstance().setRefreshUserListener((dataSize, hasNext) -> member[0] = hasNext);
        UserInfoUtils.getInstance().refreshUserInfo(context, true);
        assertEquals(false, member[0]);

        context.getSharedPreferences(UserInfoUtils.PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(UserInfoUtils.KEY_MEMBER, true).commit();
        UserInfoUtils.getInstance().refreshUserInfo(context, true);
        assertEquals(true, member[0]);
    }
}
