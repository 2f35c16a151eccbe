package br.com.dalvevo.posthaus.site.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

/**
 * Title, message and buttons are passed as resource ids in the arguments, so the FragmentManager
 * can rebuild the dialog. Clicks reach the listener tagged with the id given to newDialog.
 */
@Instrumented
public class GenericDialogFragment extends DialogFragment implements DialogInterface.OnClickListener, TraceFieldInterface {

	//Extras
	private static final String EXTRA_ID = "id";
	private static final String EXTRA_TITLE = "title";
	private static final String EXTRA_MESSAGE = "message";
	private static final String EXTRA_BUTTONS = "buttons";

	//Fragment tag
	private static final String DIALOG_TAG = "SimpleDialog";

	//Button indices
	public static final int POSITIVE_BUTTON_INDEX = 1;
	public static final int NEGATIVE_BUTTON_INDEX = 2;
	public static final int NEUTRAL_BUTTON_INDEX = 3;

	//Listener
	private OnDialogClick dialogClickListener;

	//Dialog ID
	private int dialogId;

	//Trace set by the monitoring agent
	public Trace _nr_trace;
	
	//New dialog creation
	public static GenericDialogFragment newDialog(int id, int title, int message, int[] buttons)
	{
		//Create Bundle
		Bundle bundle = new Bundle();
		
		//Fill bundle
		bundle.putInt(EXTRA_ID, id);
		bundle.putInt(EXTRA_TITLE, title);
		bundle.putInt(EXTRA_MESSAGE, message);
		bundle.putIntArray(EXTRA_BUTTONS, buttons);
		
		//Create SimpleDialog
		GenericDialogFragment dialog = new GenericDialogFragment();
		
		//Set arguments
		dialog.setArguments(bundle);
		
		//Return dialog
		return dialog;
	}

	@Override
	public void _nr_setTrace(Trace trace)
	{
		_nr_trace = trace;
	}
	
	/**
	 * buttons must be non-null and hold string ids in the order positive, negative, neutral. A
	 * length other than 1 to 3 adds no buttons.
	 */
	@Override
	@NonNull
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		//Get dialog ID
		dialogId = getArguments().getInt(EXTRA_ID);	

		//Get dialog info
		int title = getArguments().getInt(
				EXTRA_TITLE);
		int message = getArguments().getInt(
				EXTRA_MESSAGE);
		int[] buttons = getArguments().getIntArray(
				EXTRA_BUTTONS);
		
		//Create dialog
		AlertDialog.Builder alertDialogBuilder = AlertDialogBuilderFactory.getBuilder(getActivity());
		
		//Set title and message
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setMessage(message);
		
		//Add buttons
		switch (buttons.length)
		{
		//3 Buttons (the "breaks" were intentionally omitted)
		case 3:
			// Each index is the button constant minus one, so neutral reads buttons[2] and
			// positive reads buttons[0]. Length 3 sets all three buttons and length 2 sets
			// negative and positive.
			alertDialogBuilder.setNeutralButton(buttons[NEUTRAL_BUTTON_INDEX - 1], this);
		//2 Buttons (the "breaks" were intentionally omitted)
		case 2:
			alertDialogBuilder.setNegativeButton(buttons[NEGATIVE_BUTTON_INDEX - 1], this);
		//1 Button (the "breaks" were intentionally omitted)
		case 1:
			alertDialogBuilder.setPositiveButton(buttons[POSITIVE_BUTTON_INDEX - 1], this);
		default:
			break;
		}
		
		//Return dialog
		return alertDialogBuilder.create();
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		// A cancel, such as the back key or a touch outside, is reported to the listener as a
		// negative click.
		super.onCancel(dialog);
		
		//Send cancel event
		//A dialog restored after its host was recreated has no listener
		if (dialogClickListener != null)
			dialogClickListener.oFragmentDialogClick(dialogId, DialogInterface.BUTTON_NEGATIVE);
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//Send click event
		if (dialogClickListener != null)
			dialogClickListener.oFragmentDialogClick(dialogId, which);
	}
	
	/**
	 * Only one dialog with DIALOG_TAG is shown at a time. If one is already attached, this call
	 * does nothing and l is not stored.
	 */
	public void show(FragmentManager supportFragmentManager, OnDialogClick l)
	{
		//Check that the fragment is not already being show by the FragmentManager
		Fragment sameInstance = supportFragmentManager.findFragmentByTag(DIALOG_TAG);
		
		//If it isn't being shown
		if(sameInstance == null)
		{
			//Set listener
			dialogClickListener = l;
			
			//Show dialog
			show(supportFragmentManager, DIALOG_TAG);
		}
	}

	//region Lifecycle usage

	@Override
    public void onStart() {
        super.onStart();

		// Start and stop are reported to the monitoring agent the same way an activity's would be.
		ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();

		ApplicationStateMonitor.getInstance().activityStopped();
    }
	//endregion

	//Click listener interface
	public interface OnDialogClick
	{
		/**
		 * @param dialogId <p>This is the id set up when you create the
		 * 					{@link GenericDialogFragment}.</p>
		 *
		 * @param which <p>This value can be either {@link DialogInterface#BUTTON_POSITIVE},
		 *  				{@link DialogInterface#BUTTON_NEGATIVE} or
		 * 					{@link DialogInterface#BUTTON_NEUTRAL}.</p>
		 *
		 */
		void oFragmentDialogClick(int dialogId, int which);
	}
}
