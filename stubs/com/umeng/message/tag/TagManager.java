// Stand-in for the Umeng push SDK's TagManager: keeps the device's tags in memory and answers
// each call's callback at once, on the calling thread.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    private final Set<String> tags = new LinkedHashSet<>();

    public void addTags(TCallBack callBack, String... newTags) {
        synchronized (tags) {
            tags.addAll(Arrays.asList(newTags));
        }
        // Every tag call reports success here, unlike Umeng's TagManager, whose tag calls go to
        // its server and can come back failed.
        callBack.onMessage(true, new ITagManager.Result());
    }

    public void deleteTags(TCallBack callBack, String... oldTags) {
        synchronized (tags) {
            tags.removeAll(Arrays.asList(oldTags));
        }
        callBack.onMessage(true, new ITagManager.Result());
    }

    public void getTags(TagListCallBack callBack) {
        List<String> result;
        synchronized (tags) {
            result = new ArrayList<>(tags);
        }
        callBack.onMessage(true, result);
    }
}
