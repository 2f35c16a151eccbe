/*
 * Runs the exchange flow as fragments in one toolbar activity, which listens to each step. The
 * first screen leads either to exchange options or to bank details, each built from the
 * ExchangeRequest that screen returns. Finishing either path shows an instruction screen built
 * from the list passed to the finish callback. Once that screen is shown, back and up take the
 * user to the main screen rather than through the earlier steps.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import br.com.dalvevo.posthaus.site.fragments.exchange.ExchangeBankFragment;
import br.com.dalvevo.posthaus.site.fragments.exchange.ExchangeFragment;
import br.com.dalvevo.posthaus.site.fragments.exchange.ExchangeInstructionFragment;
import br.com.dalvevo.posthaus.site.fragments.exchange.ExchangeOptionsFragment;
import br.com.dalvevo.posthaus.site.models.requests.ExchangeRequest;
import br.com.dalvevo.posthaus.site.models.responses.company.CompanyInformationDetailedResponse;
import br.com.dalvevo.posthaus.site.utils.Helpers.ActivityHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

public class ExchangeActivity extends BaseToolbarActivity implements ExchangeFragment.ExchangeListener,
        ExchangeOptionsFragment.ExchangeOptionsListener, ExchangeBankFragment.ExchangeBankListener {

    private ExchangeFragment mExchangeFragment;
    private ExchangeBankFragment mExchangeBankFragment;
    private ExchangeOptionsFragment mExchangeOptionsFragment;

    /**
     * True once the instructions are shown; back and up handling check it.
     */
    private boolean mExchangeFinish = false;

    @Override
    public Fragment initContentFragment() {
        mExchangeFinish = false;
        mExchangeFragment = ExchangeFragment.newInstance();
        return mExchangeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Starts login for a user who is not logged in, then continues creating this activity as
        // usual.
        if (!UserHelper.getInstance(this).isLogged()) {
            ActivityHelper.startActivity(this, LoginActivity.class);
        }
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onNextOptionClick(ExchangeRequest exchangeRequestReturn) {
        // Each next step is pushed on the back stack, so back returns to the screen that sent it.
        mExchangeOptionsFragment = ExchangeOptionsFragment.newInstance(exchangeRequestReturn);
        setContentFragment(mExchangeOptionsFragment, true);
    }

    @Override
    public void onNextBankClick(ExchangeRequest exchangeRequestReturn) {
        mExchangeBankFragment = ExchangeBankFragment.newInstance(exchangeRequestReturn);
        setContentFragment(mExchangeBankFragment, true);
    }

    @Override
    public void onFinishExchange(List<CompanyInformationDetailedResponse> instructionTextReturn) {
        // Both finish callbacks do the same thing: set the flag first, then show the instructions,
        // so the instruction screen already leads home.
        mExchangeFinish = true;
        setContentFragment(ExchangeInstructionFragment.newInstance(instructionTextReturn), true);
    }

    @Override
    public void onFinishBankExchange(List<CompanyInformationDetailedResponse> instructionTextReturn) {
        mExchangeFinish = true;
        setContentFragment(ExchangeInstructionFragment.newInstance(instructionTextReturn), true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // When the exchange is not finished, the home case falls through to default, and
                // the base class turns up into back.
                if(mExchangeFinish){
                    goHome();
                    returnValue = true;
                    break;
                }
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    @Override
    public void onBackPressed() {
        // After finishing, back goes home rather than popping the instruction screen.
        if(mExchangeFinish)
            goHome();
        else super.onBackPressed();
    }

    private void goHome(){
        Intent intentHome = new Intent(this, MainActivity.class);
        intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentHome);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Timing is reported before super so it comes before layout and fragment setup.
        AppStartTrace.setLauncherActivityOnCreateTime("br.com.dalvevo.posthaus.site.activities.ExchangeActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("br.com.dalvevo.posthaus.site.activities.ExchangeActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("br.com.dalvevo.posthaus.site.activities.ExchangeActivity");
        super.onStart();
    }

}
