/*
 * Routes log calls to a static, shared list of Tree destinations, each pairing a minimum Level
 * with a Logger. Trees are added or cleared under a lock on the list, while the logging methods
 * read it without locking and rely on the copy-on-write list to iterate a stable snapshot. Each
 * logging call checks every tree's level and, for trees that accept it, computes a tag and
 * forwards the arguments to that tree's logger. The tag is either one set beforehand by tag() for
 * the current thread, used once, or the simple name of the calling class taken from a stack trace.
 */
package com.solraria.kaas.logging;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * utility class for logging
 */
@Keep
public class Plop {

    /**
     * Order used for filtering: a tree accepts a call when its own priority is less than or equal
     * to the call's, so a WARN tree (3) takes w, e and wtf calls but not d (1) or v (0). NONE at
     * 1000 sits above every call level, so a tree set to it receives nothing.
     */
    public enum Level {
        VERBOSE(0),
        DEBUG(1),
        INFO(2),
        WARN(3),
        ERROR(4),

        /**
         * Send this log to none tree
         */
        NONE(1000),
        ;

        private int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    /**
     * A logging destination with a minimum level and a logger
     */
    public static class Tree {
        /**
         * Index into the stack captured inside getTag: element 0 is getTag, 1 is the Plop method
         * such as d, and 2 is the code that called that Plop method, whose class becomes the tag.
         * Calls routed through extra wrapper methods need a larger index.
         */
        private static final int DEFAULT_CALL_STACK_INDEX = 2;

        private final int callStackIndex;
        /**
         * Per-thread, per-tree one-shot tag: set by Plop.tag and cleared by the next getTag on the
         * same thread, so other threads never see it.
         */
        final ThreadLocal<String> explicitTag = new ThreadLocal<>();
        private final Level level;
        private final Logger logger;

        public Tree(Level level, Logger logger) {
            this(level, logger, DEFAULT_CALL_STACK_INDEX);
        }

        public Tree(Level level, Logger logger, int callStackIndex) {
            this.logger = logger;
            this.level = level;
            this.callStackIndex = callStackIndex;
        }

        /**
         * Returns the explicit tag once and removes it, so the following call on this thread falls
         * back to the stack-derived tag.
         */
        String getTag() {
            String tag = explicitTag.get();
            if (tag != null) {
                explicitTag.remove();
                return tag;
            }

            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            // A stack too short to hold the caller's frame fails here with a clear message instead
            // of an array index error.
            if (stackTrace.length <= callStackIndex) {
                throw new IllegalStateException(
                        "Synthetic stacktrace didn't have enough elements: are you using proguard?");
            }
            return createStackElementTag(stackTrace[callStackIndex]);
        }
    }

    /**
     * Cap applied in createStackElementTag; longer names are cut to their first 23 characters.
     */
    private static final int MAX_TAG_LENGTH = 23;
    /**
     * Matches trailing numeric suffixes such as $1 or $1$2 at the end of a class name.
     */
    private static final Pattern ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$");
    /**
     * Group 1 captures the text between the last pair of $ signs in the name.
     */
    private static final Pattern LAMBDA_CLASS = Pattern.compile(".*\\$(.*?)\\$");
    /**
     * List of {@link Tree} loggers
     */
    private static final List<Tree> TREES = new CopyOnWriteArrayList<>();

    /**
     * Add a new logging tree
     */
    public static void addTree(@NonNull Tree tree) {
        // Mutations lock on the list so concurrent add, addAll, clear and tag() calls do not
        // interleave; the logging methods take no lock.
        synchronized (TREES) {
            TREES.add(tree);
        }
    }

    /**
     * Adds new logging trees
     */
    public static void addTrees(@NonNull List<Tree> trees) {
        synchronized (TREES) {
            TREES.addAll(trees);
        }
    }

    /**
     * Cleanup trees
     */
    public static void cleanTrees() {
        synchronized (TREES) {
            TREES.clear();
        }
    }

    /**
     * Worked trace: com.a.Outer$1 loses $1 to give com.a.Outer, then keeps Outer after the last
     * dot. For com.a.Outer$Inner$Deep the lambda pattern's greedy prefix backs up to com.a.Outer,
     * so group 1 is Inner and the dot step leaves Inner.
     */
    private static String createStackElementTag(StackTraceElement element) {
        String tag = element.getClassName();
        Matcher matcher = ANONYMOUS_CLASS.matcher(tag);
        if (matcher.find()) {
            tag = matcher.replaceAll("");
        }
        matcher = LAMBDA_CLASS.matcher(tag);
        if (matcher.find()) {
            tag = matcher.group(1);
        }
        // lastIndexOf returns -1 when there is no dot, so adding 1 keeps the whole string.
        tag = tag.substring(tag.lastIndexOf('.') + 1);
        if (tag.length() <= MAX_TAG_LENGTH) {
            return tag;
        }

        return tag.substring(0, MAX_TAG_LENGTH);
    }

    /**
     * Sets the same tag on every registered tree for the calling thread only; each tree consumes
     * it on its own next getTag, and trees added later do not get it.
     */
    public static void tag(String tag) {
        synchronized (TREES) {
            for (Tree tree : TREES) {
                tree.explicitTag.set(tag);
            }
        }
    }

    /**
     * Verbose logging
     */
    public static void v(@NonNull final String message, final Object... args) {
        // An empty list returns at once, skipping iteration and the stack capture in getTag.
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            // Only VERBOSE trees (priority 0) pass this check, since every other level is higher.
            if (tree.level.priority <= Level.VERBOSE.priority) {
                tree.logger.v(tree.getTag(), message, args);
            }
        }
    }

    /**
     * Verbose logging
     */
    public static void v(@NonNull final Throwable throwable, @NonNull final String message, final Object... args) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.VERBOSE.priority) {
                tree.logger.v(tree.getTag(), throwable, message, args);
            }
        }
    }

    /**
     * Verbose logging
     */
    public static void v(@NonNull final Throwable throwable) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.VERBOSE.priority) {
                tree.logger.v(tree.getTag(), throwable);
            }
        }
    }

    /**
     * Information logging
     */
    public static void i(@NonNull final String message, final Object... args) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.INFO.priority) {
                tree.logger.i(tree.getTag(), message, args);
            }
        }
    }

    /**
     * Information logging
     */
    public static void i(@NonNull final String message) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.INFO.priority) {
                tree.logger.i(tree.getTag(), message);
            }
        }
    }

    /**
     * Debug logging
     */
    public static void d(@NonNull final String message, final Object... args) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            // Debug calls reach VERBOSE and DEBUG trees only.
            if (tree.level.priority <= Level.DEBUG.priority) {
                tree.logger.d(tree.getTag(), message, args);
            }
        }
    }

    /**
     * Debug logging
     */
    public static void d(@NonNull final String message) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.DEBUG.priority) {
                tree.logger.d(tree.getTag(), message);
            }
        }
    }

    /**
     * Error logging
     */
    public static void e(final Throwable throwable, @NonNull final String message, final Object... args) {
        // Error calls reach every tree whose level is ERROR or lower, which is every level except
        // NONE.
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.ERROR.priority) {
                tree.logger.e(tree.getTag(), throwable, message, args);
            }
        }
    }

    /**
     * Error logging
     */
    public static void e(@NonNull final String message, final Object... args) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.ERROR.priority) {
                tree.logger.e(tree.getTag(), message, args);
            }
        }
    }

    /**
     * Error logging
     */
    public static void e(final Throwable throwable) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.ERROR.priority) {
                tree.logger.e(tree.getTag(), throwable);
            }
        }
    }

    /**
     * Warning logging
     */
    public static void w(@NonNull final String message, final Object... args) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.WARN.priority) {
                tree.logger.w(tree.getTag(), message, args);
            }
        }
    }

    /**
     * Warning logging
     */
    public static void w(@NonNull final Throwable throwable) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.WARN.priority) {
                tree.logger.w(tree.getTag(), throwable);
            }
        }
    }

    /**
     * Warning logging
     */
    public static void w(final Throwable throwable, @NonNull final String message) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.WARN.priority) {
                tree.logger.w(tree.getTag(), throwable, message);
            }
        }
    }

    /**
     * Warning logging
     */
    public static void w(final Throwable throwable, @NonNull final String message, final Object... args) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.WARN.priority) {
                tree.logger.w(tree.getTag(), throwable, message, args);
            }
        }
    }

    /**
     * Error with message logging
     */
    public static void wtf(@NonNull final String message, final Object... args) {
        // wtf uses the ERROR threshold, so it reaches exactly the trees that e reaches; only the
        // logger method called differs.
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.ERROR.priority) {
                tree.logger.wtf(tree.getTag(), message, args);
            }
        }
    }

    /**
     * Error with throwable logging
     */
    public static void wtf(final Throwable throwable) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.ERROR.priority) {
                tree.logger.wtf(tree.getTag(), throwable);
            }
        }
    }

    /**
     * Error with message logging
     */
    public static void wtf(final Throwable throwable, @NonNull final String message, final Object... args) {
        if (TREES.isEmpty()) {
            return;
        }
        for (Tree tree : TREES) {
            if (tree.level.priority <= Level.ERROR.priority) {
                tree.logger.wtf(tree.getTag(), throwable, message, args);
            }
        }
    }
}
