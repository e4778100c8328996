/*
 * Delayed task posted by SearchBuildMarkRefreshListener that stops the activity's refresh spinner
 * when it runs.
 */
package unnamed;

class SearchBuildMarkRefreshRunnable implements Runnable {

	final SearchBuildMarkRefreshListener owner;

	SearchBuildMarkRefreshRunnable(SearchBuildMarkRefreshListener searchbuildmarkrefreshlistener) {
		super();
		owner = searchbuildmarkrefreshlistener;
	}

	@Override
	public void run() {
		owner.activity.refreshLayout.setRefreshing(false);
	}
}
