// Stand-in for the minified Facebook SDK's file cache.
package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class q_2 {

    public final File c;
    public boolean d;
    public final ReentrantLock e = new ReentrantLock();
    public final Condition f = e.newCondition();

    public q_2(File directory) {
        c = directory;
    }

    public static class a_2 {

        public static final FilenameFilter a = (dir, name) -> new File(dir, name).isFile();
    }

    // oldest first
    public static class e_2 implements Comparable<e_2> {

        public final File c;
        public final long d;

        public e_2(File file) {
            c = file;
            d = file.lastModified();
        }

        @Override
        public int compareTo(e_2 other) {
            return Long.compare(d, other.d);
        }
    }
}
