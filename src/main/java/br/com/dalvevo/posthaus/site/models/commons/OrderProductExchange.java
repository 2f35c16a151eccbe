/*
 * Holds one exchange order and its items as mutable fields with plain getters and setters. The
 * outer class and the item class each carry sequenceExchange, postObjectCode and statusPost. As a
 * result, each item keeps values separate from the order-level ones, and nothing here keeps them
 * in sync. items stays null until setItems is called. The list is stored and returned as the same
 * reference, so changes made through getItems alter this object.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

import java.util.ArrayList;

public class OrderProductExchange extends BaseResponse {

    /**
     * Boxed Long, so unlike the primitive fields it can be null. Unboxing a null from
     * getCreationDate into a long throws NullPointerException.
     */
    private Long creationDate;
    private int lotNumber;
    private int sequentialOrderNumber;
    private int sequenceExchange;
    private String postObjectCode;
    private String statusPost;
    private double orderValue;
    private int paymentOption;
    private int orderType;
    private String messageError;
    /**
     * Null until setItems runs; callers iterating getItems must handle that case.
     */
    private ArrayList<OrderProductItemExchange> items;

    /**
     * Inner class, not static, so an instance needs an enclosing OrderProductExchange, as in
     * order.new OrderProductItemExchange(). Its fields named like the outer ones hide the outer
     * fields inside this class.
     */
    public class OrderProductItemExchange {

        /// Número Lote Troca ItemExchange Choice Property 
        private int itemNumber;
        /// Sequência Troca ItemExchange Choice Property 
        private int sequenceExchange;
        /// Objeto de Correios ItemExchange Choice Property 
        private String postObjectCode;
        
        private int productCodeWithDigit;
        private String statusPost;
        /**
         * quantity and quantityExchange are independent counts. Nothing here checks that
         * quantityExchange stays within quantity.
         */
        private int quantity;
        private int exchangeReasonCode;
        /**
         * getProduct and setProduct pass this reference through without copying, so edits to the
         * returned object affect the item.
         */
        private ProductIdentification product;
        private String txt;
        private String folderName;
        /**
         * paidValue and freightValueItem are kept apart; no method combines them into a total.
         */
        private double paidValue;
        private double freightValueItem;
        private int quantityExchange;

        /// Número do produto do item troca
        public int getProductCodeWithDigit() {
            return productCodeWithDigit;
        }
        public void setProductCodeWithDigit(int productCodeWithDigit) {
            this.productCodeWithDigit = productCodeWithDigit;
        }
        /// QTD do Item Troca
        public int getQuantityExchange() {
            return quantityExchange;
        }
        public void setQuantityExchange(int quantityExchange) {
            this.quantityExchange = quantityExchange;
        }
        /// Motivo da troca cód.
        public int getExchangeReasonCode() {
            return exchangeReasonCode;
        }
        public void setExchangeReasonCode(int exchangeReasonCode) {
            this.exchangeReasonCode = exchangeReasonCode;
        }
        /// Valor pago
        public double getPaidValue() {
            return paidValue;
        }
        public void setPaidValue(double paidValue) {
            this.paidValue = paidValue;
        }
        /// Nome da pasta
        public String getFolderName() {
            return folderName;
        }
        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }
        /// Valor do frete do troca
        public double getFreightValueItem() {
            return freightValueItem;
        }
        public void setFreightValueItem(double freightValueItem) {
            this.freightValueItem = freightValueItem;
        }
        /// Número do Lote Troca
        public int getItemNumber() {
            return itemNumber;
        }
        public void setItemNumber(int itemNumber) {
            this.itemNumber = itemNumber;
        }
        public int getSequenceExchange() {
            return sequenceExchange;
        }
        public void setSequenceExchange(int sequenceExchange) {
            this.sequenceExchange = sequenceExchange;
        }
        public String getPostObjectCode() {
            return postObjectCode;
        }
        public void setPostObjectCode(String postObjectCode) {
            this.postObjectCode = postObjectCode;
        }
        public String getStatusPost() {
            return statusPost;
        }
        public void setStatusPost(String statusPost) {
            this.statusPost = statusPost;
        }
        public int getQuantity() {
            return quantity;
        }
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
        public ProductIdentification getProduct() {
            return product;
        }
        public void setProduct(ProductIdentification product) {
            this.product = product;
        }
        public String getTxt() {
            return txt;
        }
        public void setTxt(String txt) {
            this.txt = txt;
        }
    }

    /**
     * May return null if the date was never set, as the field is boxed.
     */
    public Long getCreationDate() {
            return creationDate;
        }
        public void setCreationDate(Long creationDate) {
            this.creationDate = creationDate;
        }
        public int getLotNumber() {
            return lotNumber;
        }
        public void setLotNumber(int lotNumber) {
            this.lotNumber = lotNumber;
        }
        public int getSequentialOrderNumber() {
            return sequentialOrderNumber;
        }
        public void setSequentialOrderNumber(int sequentialOrderNumber) {
            this.sequentialOrderNumber = sequentialOrderNumber;
        }
        /**
         * Returns the order-level value, not any item's own sequenceExchange.
         */
        public int getSequenceExchange() {
            return sequenceExchange;
        }
        public void setSequenceExchange(int sequenceExchange) {
            this.sequenceExchange = sequenceExchange;
        }
        public String getPostObjectCode() {
            return postObjectCode;
        }
        public void setPostObjectCode(String postObjectCode) {
            this.postObjectCode = postObjectCode;
        }
        public String getStatusPost() {
            return statusPost;
        }
        public void setStatusPost(String statusPost) {
            this.statusPost = statusPost;
        }
        public double getOrderValue() {
            return orderValue;
        }
        public void setOrderValue(double orderValue) {
            this.orderValue = orderValue;
        }
        /// Tipo de pagamento [PaymentOption]
        public int getPaymentOption() {
            return paymentOption;
        }
        public void setPaymentOption(int paymentOption) {
            this.paymentOption = paymentOption;
        }

        public int getOrderType() {
            return orderType;
        }
        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }
        public String getMessageError() {
            return messageError;
        }
        public void setMessageError(String messageError) {
            this.messageError = messageError;
        }
        /**
         * Returns the live list, or null if none was set.
         */
        public ArrayList<OrderProductItemExchange> getItems() {
            return items;
        }
        /**
         * Stores the given list reference as is. Later changes to that list show through getItems.
         */
        public void setItems(ArrayList<OrderProductItemExchange> items) {
            this.items = items;
        }
    

}
