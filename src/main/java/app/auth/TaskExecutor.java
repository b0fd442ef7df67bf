/*
 * Builds a thread pool from the processor count: that many core threads, at most twice as many in
 * all, and one second of idle time for threads above the core.
 */
package app.auth;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    public static volatile TaskExecutor instance;
    public ExecutorService executor = null;//消息执行池
    public BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();


    public TaskExecutor() {

        int count = Runtime.getRuntime().availableProcessors(); // 获取处理器数量
        TimeUnit seconds = TimeUnit.SECONDS;  // 存活时间（秒）
        // Because the LinkedBlockingQueue has no bound, tasks wait in it once every core thread is
        // busy.
        executor = new ThreadPoolExecutor(
                count,               // 线程池核心线程数量
                count * 2,           // 线程池最大线程数量
                1,                   // 空闲线程存活时间
                seconds,             // 时间单位
                workQueue,           // 任务队列
                new ThreadPoolExecutor.AbortPolicy()); // 拒绝策略
    }



}
