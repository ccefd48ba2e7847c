package device.apps.wedgeprofiler.model;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;

/**
 * One installed app, or one of its activities, as the associate-app screen lists it. The activity
 * name is null for an app row and "*" or a class name for an activity row.
 */
public class AppsInfo {
    private String packageName;
    private String labelName;
    private ActivityInfo[] activityInfoList;
    private String activityName;
    private Drawable icon;

    public AppsInfo(String packageName, String labelName, ActivityInfo[] activityInfoList, String activityName, Drawable icon) {
        this.packageName = packageName;
        this.labelName = labelName;
        this.activityInfoList = activityInfoList;
        this.activityName = activityName;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabelName() {
        return labelName;
    }

    public ActivityInfo[] getActivityInfoList() {
        return activityInfoList;
    }

    public String getActivityName() {
        return activityName;
    }

    public Drawable getIcon() {
        return icon;
    }
}
