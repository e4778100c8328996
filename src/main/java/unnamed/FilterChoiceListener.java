/*
 * Turns a click on a dialog list item into a GPU image filter. The item index picks the entry in
 * filterList.filters, a filter of that type is created with the stored context, and the
 * chosen-filter listener receives it. The dialog's items must be in the same order as
 * filterList.filters.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.qh.half.activity.camera2.GPUImageFilterTools;

public class FilterChoiceListener implements DialogInterface.OnClickListener 
{
	private final GPUImageFilterTools.OnGpuImageFilterChosenListener listener;
    
    private final Context context;
    
    private final GPUImageFilterTools.FilterList filterList;

    public FilterChoiceListener(GPUImageFilterTools.OnGpuImageFilterChosenListener listener, Context context, GPUImageFilterTools.FilterList list)
    {
        this.listener = listener;
        this.context = context;
        this.filterList = list;
    }

	@Override
	public void onClick(DialogInterface dialog, int item)
	{
		this.listener.onGpuImageFilterChosenListener(GPUImageFilterTools.createFilterForType(this.context, this.filterList.filters.get(item)));
	}
}
