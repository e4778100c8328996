/*
 * Runnable posted by MessageRefreshListener that stops the message fragment's refresh spinner,
 * reaching the fragment through the listener's field.
 */
package unnamed;

class RefreshStopTask implements Runnable {
    final MessageRefreshListener refreshListener;

    RefreshStopTask(MessageRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.refreshLayout.setRefreshing(false);
    }
}
