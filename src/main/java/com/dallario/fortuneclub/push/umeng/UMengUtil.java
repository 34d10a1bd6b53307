/*
 * Static helpers around the Umeng push SDK: a permission check, a device-identity JSON builder,
 * and tag add, list and delete calls. Each tag method returns at once and runs its SDK call on a
 * new thread, so results arrive only through SDK callbacks, which are logged or passed to the
 * small listener interfaces. addTag and addTags take the push agent from BaseApplication, while
 * getTags and the delete methods get it from PushAgent.getInstance(context). getDeviceInfo calls
 * checkPermission to decide whether the telephony device id may be read.
 */
package com.dallario.fortuneclub.push.umeng;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.dallario.fortuneclub.base.BaseApplication;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class UMengUtil {
    /**
     * Holds the last list given to addTags as an array. It is shared by all calls and read by the
     * background thread when that thread runs.
     */
    private static String[] arrayTags;
    /**
     * Returns true only when the permission is granted to this app. From API 23 the check goes
     * through Context.checkSelfPermission, and any failure in that call yields false. Below 23 it
     * asks PackageManager about this package name.
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // Context.checkSelfPermission is looked up by reflection
                int result = ((Integer) Class.forName("android.content.Context").getMethod("checkSelfPermission", new Class[]{String.class}).invoke(context, new Object[]{permission})).intValue();
                if (result == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
            } catch (Exception e) {
                return false;
            }
        } else if (context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return granted;
    }

    /**
     * Builds a JSON string with keys mac and device_id, or returns null if anything throws.
     * device_id is chosen in order: the telephony id when READ_PHONE_STATE is granted, else the
     * MAC address, else ANDROID_ID. For example, without the permission device_id starts null, so
     * a readable MAC also becomes the device_id.
     */
    public static String getDeviceInfo(Context context) {
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            FileReader reader;
            String  device_id = null;
            // Without this permission tm.getDeviceId is not called, and device_id stays null for
            // the fallbacks below.
            if (checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                device_id = tm.getDeviceId();
            }
            // The MAC is the first line of the wlan0 address file. If that file is absent, eth0 is
            // tried. If eth0 is absent too, the exception reaches the outer catch and the method
            // returns null.
            try {
                reader = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException fnfe) {
                reader = new FileReader("/sys/class/net/eth0/address");
            }
            BufferedReader bf = new BufferedReader(reader, 1024);
            String mac=null;
            try {
                // A read error leaves mac null, so the device_id fallback passes over it to
                // ANDROID_ID.
                mac = bf.readLine();
            } catch (IOException ioe) {
                mac=null;
            }finally{
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bf != null) {
                    try {
                        bf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            json.put("mac", mac);
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }
            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds one tag on a background thread and only logs the outcome. Nothing happens when
     * BaseApplication has no push agent.
     */
    public static void addTag(final String tag) {
        final PushAgent mPushAgent = BaseApplication.getInstance().getPushAgent();
        if (mPushAgent != null) {
            new Thread( new Runnable() {
                @Override
                public void run() {
                    mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                            if (isSuccess) {
                                Log.d("umeng","addTags-success");
                            }
                            else{
                                Log.d("umeng","addTags-error");
                            }
                        }
                    }, tag);
                }
            }).start();
        }
    }

    /**
     * Copies a non-empty list into arrayTags and adds all of them in one SDK call on a background
     * thread. A null or empty list, or a missing push agent, does nothing.
     */
    public static void addTags(List<String> sTag) {
        if(sTag!=null&&sTag.size()>0) {
            arrayTags=new String[sTag.size()];
            for(int i=0; i<sTag.size(); i++) {
                arrayTags[i]=sTag.get(i);
            }
            final PushAgent mPushAgent = BaseApplication.getInstance().getPushAgent();
            if (mPushAgent != null) {
                new Thread( new Runnable() {
                    @Override
                    public void run() {
                        mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                                if (isSuccess) {
                                    Log.d("umeng","addTags-success");
                                }
                                else{
                                    Log.d("umeng","addTags-error");
                                }
                            }
                        }, arrayTags);
                    }
                }).start();
            }
        }
    }

    /**
     * Receives the tag list fetched by getTags.
     */
    public interface  GetTagsListener{
        void returnTagsList(List<String> aList);
    }

    /**
     * Fetches the device's tags on a background thread and hands the SDK's list to the listener
     * whether or not the request succeeded. The listener is called on whichever thread the SDK
     * calls back on, and it must be non-null.
     */
    public static void getTags(final Context context, final GetTagsListener getTagsListener) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        if (mPushAgent != null) {
            new Thread( new Runnable() {
                @Override
                public void run() {
                    mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, List<String> result) {
                            getTagsListener.returnTagsList(result);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Deletes one tag on a background thread and logs the result. An empty or null tag is ignored.
     */
    public static void deleteTag(final Context context, final String tag) {
        if (!TextUtils.isEmpty(tag)) {
            PushAgent mPushAgent = PushAgent.getInstance(context);
            if (mPushAgent != null) {
                new Thread( new Runnable() {
                    @Override
                    public void run() {
                        mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                                if (isSuccess) {
                                    Log.d("umeng","deleteTag-success");
                                }
                                else{
                                    Log.d("umeng","deleteTag-error");
                                }
                            }
                        }, tag);
                    }
                }).start();
            }
        }
    }


    /**
     * Issues a separate delete for each non-empty tag in the list, all from one background thread,
     * and logs each result. A null or empty list does nothing.
     */
    public static void deleteTags(final Context context, final List<String> tagList) {
        if (tagList != null&&tagList.size()>0) {
            PushAgent mPushAgent = PushAgent.getInstance(context);
            if (mPushAgent != null) {
                new Thread( new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0; i<tagList.size(); i++) {
                            final String tag = tagList.get(i);
                            if (!TextUtils.isEmpty(tag)) {
                                mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                                    @Override
                                    public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                                        if (isSuccess) {
                                            Log.d("umeng","deleteTags-success");
                                        }
                                        else{
                                            Log.d("umeng","deleteTags-error");
                                        }
                                    }
                                }, tag);
                            }
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Tells the caller that the deletion pass of the three-argument deleteTags has ended.
     */
    public interface DeleteTagsListener {
        void successDeleteTags();
    }

    /**
     * A failed delete is retried once through deleteTag. successDeleteTags fires once, from the
     * callback of the last tag's delete.
     */
    public static void deleteTags(final Context context, final List<String> tagList, final DeleteTagsListener deleteTagsListener) {
        if (tagList != null&&tagList.size()>0) {
            PushAgent mPushAgent = PushAgent.getInstance(context);
            if (mPushAgent != null) {
                new Thread( new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0; i<tagList.size(); i++) {
                            final String tag = tagList.get(i);
                            if (!TextUtils.isEmpty(tag)) {
                                // The index, not the tag, marks the last entry, so the last-entry
                                // check still works when the list holds the same tag twice.
                                final int finalI = i;
                                mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                                    @Override
                                    public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                                        // The retry runs through deleteTag on its own thread and
                                        // only logs its outcome. Its result has no effect on the
                                        // listener call below.
                                        if (!isSuccess) {
                                            deleteTag(context, tag);
                                        }
                                        // This runs whether the last tag's delete succeeded or
                                        // failed. It does not wait for the callbacks of earlier
                                        // tags.
                                        if (finalI == tagList.size() - 1) {
                                            deleteTagsListener.successDeleteTags();
                                        }
                                    }
                                }, tag);
                            }
                        }
                    }
                }).start();
            }
        }
        else {
            // A null or empty list completes at once, on the caller's thread.
            deleteTagsListener.successDeleteTags();
        }
    }

}
