/*
 * Delayed task from SearchWithServerRefreshListener that turns off the activity's refresh spinner
 * once the 1500 ms delay has passed.
 */
package unnamed;

class SearchWithServerRefreshRunnable implements Runnable {

	final SearchWithServerRefreshListener owner;

	SearchWithServerRefreshRunnable(SearchWithServerRefreshListener searchwithserverrefreshlistener) {
		super();
		owner = searchwithserverrefreshlistener;
	}

	@Override
	public void run() {
		owner.activity.refreshLayout.setRefreshing(false);
	}
}
