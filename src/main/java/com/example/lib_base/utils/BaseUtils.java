package com.example.lib_base.utils;

import android.app.Activity;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseUtils {

    public static void setStatusBar(Activity activity, int color) {
        // setStatusBarColor only takes effect with this flag set.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * count distinct random values from min to max inclusive, or all of them in random order when
     * there are fewer; none when max is below min.
     */
    public static List<Integer> genUniqueRandomVal(int min, int max, int count) {
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            values.add(i);
        }
        Collections.shuffle(values);
        // For example, min 1, max 5, count 3 gives three of 1..5, and count 9 gives all five. The
        // copy drops the rest of the shuffled list.
        return new ArrayList<>(values.subList(0, Math.min(count, values.size())));
    }
}
