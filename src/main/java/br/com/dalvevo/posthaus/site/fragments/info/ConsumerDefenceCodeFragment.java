/*
 * Shows an information screen with one link button, and a click on it opens a fixed web address
 * through whatever app handles ACTION_VIEW. The view lifecycle binds and wires the button, reports
 * the screen to analytics and sets the title on each resume. It also switches the action bar to
 * back-button mode while the view exists and back to drawer mode when the view is destroyed.
 */
package br.com.dalvevo.posthaus.site.fragments.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomLinkButton;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ConsumerDefenceCodeFragment extends BaseFragment implements View.OnClickListener{
    private static final String consumerDefenceCodeUrl = "http://www.planalto.gov.br/ccivil_03/Leis/L8078.htm";

    @Bind(R.id.fragment_consumer_defence_code_link)
    CustomLinkButton mConsumerDefenceCodeLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_consumer_defence_code, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back-button action bar and the options menu are set up only when the base fragment
        // has supplied a drawer listener.
        if(drawerListener != null){
            drawerListener.setBackButtonActionBar();
            setHasOptionsMenu(true);
        }
        mConsumerDefenceCodeLink.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so each return to this screen pushes another open-screen
        // event.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Informações - Código do consumidor");
        setActionBarTitle(getString(R.string.menu_consumer_code));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if(drawerListener != null){
            drawerListener.setDrawerActionBar();
        }
        // The listener is cleared only after it has restored the drawer action bar, so the
        // fragment keeps no reference to it once the view is gone.
        drawerListener = null;
    }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(consumerDefenceCodeUrl));
        startActivity(i);
    }
}
