// Stand-in for the Umeng push SDK's ITagManager: holds the Result type that tag calls report
// (the app reads only their success flag, so it carries nothing).
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
    }
}
