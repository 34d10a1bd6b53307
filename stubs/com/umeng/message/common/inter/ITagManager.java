// Stand-in for the Umeng push SDK's ITagManager: holds the Result that tag calls report.
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
        /** "ok" when the tag call went through. */
        public final String status;

        public Result(String status) {
            this.status = status;
        }
    }
}
