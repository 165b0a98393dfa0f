/*
 * Supplies executors with threads that all share one fixed name and the daemon flag given at
 * construction.
 */
package util.threads

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
  private val threadName: String,
  daemon: Boolean
) : ThreadFactory {
  private val daemon: Boolean = daemon

  override fun newThread(runnable: Runnable?): Thread
  {
    val thread = Thread(runnable, threadName)
    thread.isDaemon = daemon
    return thread
  }
}
