/*
 * Wraps the Samsung Pay SDK for in-app checkout. The constructor builds partner info for the
 * in-app payment service type and creates the SamsungPay client, the PaymentManager and an empty
 * custom sheet. Callers set the amount, freight and payment list through the setters, then build
 * the sheet with makeCustomSheetPaymentInfo. The listener from getTransaction rebuilds the
 * installment spinner whenever the selected card changes and, on success, reports the installment
 * count, card flag and payment payload to the checkout listener. getSamsungPayStatus checks
 * readiness, and returnCardInfo only counts and logs supported cards.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomSnackBar;
import br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepTwoFragment;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.view.TypePaymentModel;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.SheetItemType;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.SheetUpdatedListener;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.SpinnerControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe controladora da Samsung Pay.
 */
public class SamsungPayHelper {

    /**
     * These ids are used both when adding controls and when looking them up later in the
     * listeners, so they must stay in step.
     */
    private static final String AMOUNT_CONTROL_ID = "amountControlId";
    private static final String PRODUCT_ITEM_ID = "productItemId";
    private static final String PRODUCT_SHIPPING_ID = "productShippingId";
    private static final String INSTALLMENT_SPINNER_ID = "spinnerID";

    /**
     * A single sheet built in the constructor; makeCustomSheetPaymentInfo adds its controls at
     * indexes 0 and 1.
     */
    private CustomSheet csMain;
    private PartnerInfo pInfo;
    private SamsungPay samsungPay;
    private PaymentManager paymentManager;

    private Context context;
    /**
     * The amount and freight are read only when makeAmountControl runs, so their setters must be
     * called before makeCustomSheetPaymentInfo.
     */
    private double montante;
    private Address endereco;
    private double valorFrete;

    /**
     * Read by the transaction listener each time the selected card changes, not when the sheet is
     * built.
     */
    private ArrayList<TypePaymentModel> paymentList;


    private static final String MERCHANT_NAME = "POSTHAUS";
    private static final String TAG_LOG = "SPAY_DBR_LOG";

    public SamsungPayHelper(Context context) {
        this.context = context;

        Bundle bundle = new Bundle();
        bundle.putString("PartnerServiceType", SpaySdk.ServiceType.INAPP_PAYMENT.toString());

        pInfo = new PartnerInfo("YOUR_SAMSUNG_PAY_SERVICE_ID", bundle);
        samsungPay = new SamsungPay(this.context, pInfo);
        paymentManager = new PaymentManager(this.context, pInfo);
        csMain = new CustomSheet();
    }

    /**
     * Realiza a montagem do SpinnerControl quanto existe uma bandeira validadora de cartão.
     * @param paymentList Lista de descrições de pagamento.
     * @param cardBrand Bandeira do cartão (Visa ou Mastercard).
     * @param sc SpinnerControl - Para manipulação dos avisos em tela.
     */
    void makeSpinner(ArrayList<TypePaymentModel> paymentList, SpaySdk.Brand cardBrand, SpinnerControl sc){
        // Counts matching installment options, so spinner ids and labels run "in1", "in2", … in
        // list order.
        int counter = 0;

        // 1 - Mastercard | 2 - Visa
        Integer cardFlag = 0;
        // Other brands leave cardFlag at 0, which skips the rebuild and only logs.
        switch (cardBrand) {
            case VISA: cardFlag = 2; break;
            case MASTERCARD: cardFlag = 1; break;
        }

        if (cardFlag != 0 ) {
            for (TypePaymentModel payment : paymentList) {
                // Only entries with type 0 whose card flag code equals the mapped flag become
                // options.
                if (payment.type() == 0) {
                    if (payment.cardFlagCode() == cardFlag) {
                        counter++;
                        final String itemId = "in" + counter;

                        // Id                   "Parcelas x do Valor"
                        //  |                   |
                        //  V                   V
                        //"in1"      , "1x de R$ xx,xx";
                        //"in2"      , "2x de R$ yy,yy";

                        if (sc.existItem(itemId)) {
                            // Existing ids are updated in place, so the spinner keeps its items
                            // across card switches and only the labels change, e.g. "3x de "
                            // followed by the installment text.
                            sc.updateItem(itemId, counter + "x de " + payment.installmentValueText());
                        }else{
                            sc.addItem(itemId, counter + "x de " + payment.installmentValueText());
                        }
                    }
                }
            }

            // The size is read after adding, so it is the larger of the old and new counts. For
            // example, 6 options from the previous card and 4 for the new one removes "in5" and
            // "in6".
            int totalItems = sc.getItems().size();

            if( totalItems > counter ){ //remover todos acima de counter
                for(int _i=counter+1; _i<=totalItems; _i++){
                    sc.removeItem("in" + _i);
                }
            }

            // The first installment is always preselected after a rebuild.
            sc.setSelectedItemId("in1");
        }else{
            Log.e(TAG_LOG, "CardFlag não identificada");
        }
    }

    /**
     * Retorna o objeto de CustomSheetPaymentInfo
     */
    public CustomSheetPaymentInfo makeCustomSheetPaymentInfo() {
        ArrayList<SpaySdk.Brand> bList = new ArrayList<>();
        bList.add(SpaySdk.Brand.VISA);
        bList.add(SpaySdk.Brand.MASTERCARD);
        // AMOUNT_ID
        csMain.addControl(0, makeAmountControl());

        // Any change in the installment spinner pushes the whole sheet back through the
        // PaymentManager; state or null errors are logged and swallowed.
        final SpinnerControl ssc = new SpinnerControl(INSTALLMENT_SPINNER_ID, "PARCELAS", SheetItemType.INSTALLMENT_SPINNER);
        ssc.setSheetUpdatedListener(new SheetUpdatedListener() {
            @Override
            public void onResult(String updatedControlId, CustomSheet customSheet) {
                try {
                    SamsungPayHelper.this.paymentManager.updateSheet(customSheet);
                }catch (IllegalStateException |NullPointerException ise) {
                    Log.e(TAG_LOG, "Erro no makeCustomSheetPaymentInfo");
                }
            }
        });

        csMain.addControl(1,ssc);

        // The address is not shown in the payment sheet.
        final CustomSheetPaymentInfo csPaymentInfo = new CustomSheetPaymentInfo.Builder()
                .setMerchantName(MERCHANT_NAME)

                .setOrderNumber("123456")

                .setCustomSheet(csMain)

                .setAddressInPaymentSheet(CustomSheetPaymentInfo.AddressInPaymentSheet.DO_NOT_SHOW)

                .build();

        return csPaymentInfo;
    }

    /**
     * Items and freight appear as separate lines in BRL, and the total is set from montante with
     * the "_price_only_" format string.
     */
    private AmountBoxControl makeAmountControl() {
        // AMOUNT CONTROL - Valor da compra
        AmountBoxControl amountBoxControl = new AmountBoxControl(AMOUNT_CONTROL_ID, "BRL");
        amountBoxControl.addItem(PRODUCT_ITEM_ID, "ITENS", montante, "");
        amountBoxControl.addItem(PRODUCT_SHIPPING_ID, "FRETE", valorFrete,"");
        amountBoxControl.setAmountTotal(montante, "_price_only_");
        return amountBoxControl;
    }

    /**
     * Counts VISA and MASTERCARD cards and logs when there are none. A null list is ignored, and
     * the count is not stored or returned.
     */
    public PaymentManager.CardInfoListener returnCardInfo() {
        return new PaymentManager.CardInfoListener() {
            @Override
            public void onResult(List<CardInfo> listCardsResponse) {
                int validCards = 0;

                if (listCardsResponse != null) { // verifica se há ao menos um cartão válido
                    CardInfo cardInfo;
                    for (int i = 0; i < listCardsResponse.size(); i++) {
                        cardInfo = listCardsResponse.get(i);
                        SpaySdk.Brand brand = cardInfo.getBrand();

                        switch (brand){
                            case VISA: validCards++; break;
                            case MASTERCARD: validCards++; break;
                        }
                    }

                    if(validCards ==0){
                        Log.i(TAG_LOG, "Não foi encontrado nenhum cartão Válido");
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Bundle bundle) {
                Log.e(TAG_LOG, "Failure ->  PaymentManager.CardInfoListener.");
            }
        };
    }

    /**
     * Asks the SDK for readiness and acts only when status is 1: errorReason -356 calls
     * activateSamsungPay, -357 calls goToUpdatePage, and every other outcome is logged. onFail
     * also shows an error snackbar in style 1.
     */
    public void getSamsungPayStatus() {
        samsungPay.getSamsungPayStatus(new StatusListener() {
            @Override
            public void onSuccess(int status, Bundle bundle) {
                // Bundle.getInt returns 0 when errorReason is absent.
                int err = bundle.getInt("errorReason");

                switch (status) {
                    case 0:
                        Log.d(TAG_LOG, "SPAY_NOT_SUPPORTED: " + err);
                        break;

                    case 1:
                        // Samsung Pay ainda não está pronto: ativação ou atualização pendente
                        if (err == -356) {
                            samsungPay.activateSamsungPay();
                        } else if (err == -357) {
                            samsungPay.goToUpdatePage();
                        } else{
                            Log.d(TAG_LOG, "Error reason: " + err);
                        }
                        break;

                    case 2:
                        Log.d(TAG_LOG, "SPAY_READY");
                        break;

                    default:
                        Log.d(TAG_LOG, "SPAY_NOT_SUPPORTED: " + err);
                        break;
                }
            }

            @Override
            public void onFail(int errorCode, Bundle bundle) {
                showSnackBarMessage(1, context.getString(R.string.fragment_checkout_step_two_samsungpay_erro));
                int extraError = bundle.getInt("errorReason");
                Log.d(TAG_LOG, "SamsungPayStatus: errorCode(" + errorCode + ") - extraErrorCode: "+ extraError);
            }
        });
    }

    protected void showSnackBarMessage(int snackBarStyle, String message) {
        CustomSnackBar.show(context, snackBarStyle, message);
    }

    public PaymentManager.CustomSheetTransactionInfoListener getTransaction(final CheckoutStepTwoFragment.CheckoutPaymentSelectionListener mListener) {

        return new PaymentManager.CustomSheetTransactionInfoListener() {

            @Override
            public void onCardInfoUpdated(CardInfo selectedCardInfo, CustomSheet customSheet) {
                // Atualiza as parcelas conforme a bandeira do cartão selecionado
                try{
                    // The spinner is found by the same id used in makeCustomSheetPaymentInfo.
                    // Brands other than the two cases leave it unchanged, but the sheet is still
                    // resent.
                    SpinnerControl sc = (SpinnerControl)customSheet.getSheetControl(INSTALLMENT_SPINNER_ID);
                    switch (selectedCardInfo.getBrand()){
                        case MASTERCARD:
                            makeSpinner(paymentList, SpaySdk.Brand.MASTERCARD,sc);
                            Log.e(TAG_LOG,"masterCard");
                            break;
                        case VISA:
                            makeSpinner(paymentList, SpaySdk.Brand.VISA,sc);
                            Log.e(TAG_LOG,"visa");
                            break;
                    }

                    // Both the spinner and the amount control are re-registered on the sheet
                    // before it is pushed to the PaymentManager.
                    customSheet.updateControl(sc);
                    customSheet.updateControl(customSheet.getSheetControl(AMOUNT_CONTROL_ID));
                    paymentManager.updateSheet(customSheet);

                }catch(IllegalStateException | NullPointerException ise){
                    Log.e(TAG_LOG,"Error on update Sheet");
                    ise.printStackTrace();
                }

            }

            @Override
            public void onSuccess(CustomSheetPaymentInfo customSheetPaymentInfo, String paymentInfo, Bundle bundle) {
                SpinnerControl spc = (SpinnerControl)customSheetPaymentInfo.getCustomSheet().getSheetControl(INSTALLMENT_SPINNER_ID);
                // Recovers the installment count from the selected id built by makeSpinner, e.g.
                // "in3" gives 3.
                Integer numeroParcelas = Integer.parseInt(spc.getSelectedItemId().replace("in",""));
                // Uses the same mapping as makeSpinner (1 MASTERCARD, 2 VISA); any other brand
                // passes null to the listener.
                Integer cardFlag = null;
                switch (customSheetPaymentInfo.getCardInfo().getBrand()){
                    case VISA: cardFlag = 2; break;
                    case MASTERCARD: cardFlag = 1; break;
                }
                mListener.onPaymentSamsung(numeroParcelas, cardFlag, paymentInfo);
            }

            @Override
            public void onFailure(int errorCode, Bundle errorData) {
                // Failures are only logged; the checkout listener is not notified.
                int err = errorData.getInt("errorReason");
                Log.d(TAG_LOG, "TransactionWithError: ErrorCode = " + errorCode + ", bundle: " + err);
            }
        };
    }

    public PaymentManager getPaymentManager() {
        return paymentManager;
    }

    // Setters
    public void setMontante(double m) {
        // The amount shown in the sheet; it is read by makeAmountControl.
        this.montante = m;
    }
    public void setEndereco(Address endereco) {
        this.endereco = endereco;
    }
    public void setValorFrete(double valorFrete) {
        this.valorFrete = valorFrete;
    }
    public void setPaymentList(ArrayList<TypePaymentModel> paymentList) {
        this.paymentList = paymentList;
    }
}
