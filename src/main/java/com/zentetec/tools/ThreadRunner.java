/*
 * Runs downloads one at a time on a single worker thread, in the order they were submitted.
 */
package com.zentetec.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载队列：安装包一次下载一个，其余的排队等待
 */
public class ThreadRunner {

	private static final ExecutorService downloads = Executors.newSingleThreadExecutor();

	public static void execute(Thread thread) {
		// The Thread is never started. Only its run() executes, on the executor's single worker.
		downloads.execute(thread);
	}
}
