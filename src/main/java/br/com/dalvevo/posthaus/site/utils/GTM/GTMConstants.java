/*
 * Holds the fixed screen names used as labels for analytics screen-view events. Related screens
 * share a parent name followed by " - " and the sub-screen label, so every sub-screen name in the
 * product detail, checkout, account, order and address groups starts with its parent screen's
 * name. Each value is the exact text a caller using the constant sends, so changing a value
 * changes what is reported for that screen.
 */
package br.com.dalvevo.posthaus.site.utils.GTM;

public class GTMConstants {
    /**
     * Login, Sign up and Home keep English labels; most of the remaining names are Portuguese.
     */
    public static final String SCREEN_NAME_LOGIN = "Login";
    public static final String SCREEN_NAME_SIGN_UP = "Sign up";
    public static final String SCREEN_NAME_HOME = "Home";
    public static final String SCREEN_NAME_CATEGORIES = "Categorias";
    /**
     * Product detail group: the base name plus five sub-screens, each written as base name, " - ",
     * sub-screen label.
     */
    public static final String SCREEN_NAME_PRODUCT_DETAIL = "Detalhe do produto";
    public static final String SCREEN_NAME_PRODUCT_DETAIL_MEASURES = "Detalhe do produto - Medidas";
    public static final String SCREEN_NAME_PRODUCT_DETAIL_MEASURES_HELP = "Detalhe do produto - Medidas Ajuda";
    public static final String SCREEN_NAME_PRODUCT_DETAIL_MORE_DETAILS = "Detalhe do produto - Mais detalhes";
    public static final String SCREEN_NAME_PRODUCT_DETAIL_REVIEW_LIST = "Detalhe do produto - Lista de Avaliações";
    public static final String SCREEN_NAME_PRODUCT_DETAIL_REVIEW_NEW = "Detalhe do produto - Nova Avaliação";
    public static final String SCREEN_NAME_WISHLIST = "Lista de desejos";
    public static final String SCREEN_NAME_SHOPPING_LIST = "Lista de compras";
    public static final String SCREEN_NAME_SEARCH_ACTIVITY = "Busca de produtos";
    public static final String SCREEN_NAME_SEARCH_RESULTS = "Listagem de produtos";
    public static final String SCREEN_NAME_ORDER_REVIEW = "Avaliação Pedido";
    public static final String SCREEN_NAME_FILTER_PRODUCTS = "Filtro de produtos";

    /**
     * Checkout names carry their step number. Step 2 has a base payment name plus one variant per
     * payment method, card and billet.
     */
    public static final String SCREEN_NAME_CHECKOUT_STEP_1 = "Checkout - Passo 1 - Endereço";
    public static final String SCREEN_NAME_CHECKOUT_STEP_2 = "Checkout - Passo 2 - Pagamento";
    public static final String SCREEN_NAME_CHECKOUT_STEP_2_CARD = "Checkout - Passo 2 - Pagamento - Cartão";
    public static final String SCREEN_NAME_CHECKOUT_STEP_2_BILLET = "Checkout - Passo 2 - Pagamento - Boleto";
    public static final String SCREEN_NAME_CHECKOUT_STEP_3 = "Checkout - Passo 3 - Resumo";
    public static final String SCREEN_NAME_CHECKOUT_PURCHASE_CONFIRMATION = "Checkout - Confirmação de compra";

    /**
     * Account screens follow the same parent-prefix pattern as the product detail group.
     */
    public static final String SCREEN_NAME_MY_ACCOUNT = "Minha conta";
    public static final String SCREEN_NAME_MY_ACCOUNT_CHANGE_EMAIL = "Minha conta - Alterar Email";
    public static final String SCREEN_NAME_MY_ACCOUNT_CHANGE_PASSWORD = "Minha conta - Alterar senha";
    public static final String SCREEN_NAME_MY_ACCOUNT_CHANGE_PERSONAL_DATA = "Minha conta - Alterar dados pessoais";
    public static final String SCREEN_NAME_MY_ORDERS = "Meus Pedidos";
    public static final String SCREEN_NAME_MY_ORDERS_DETAILS = "Meus Pedidos - Detalhes";

    public static final String SCREEN_NAME_INFO_ABOUT = "Informações - Institucional";

    public static final String SCREEN_NAME_INFO_CONTACTS = "Atendimento";

    /**
     * Same text as SCREEN_NAME_INFO_EXCHANGE_POLICY, so an event sent with either constant carries
     * an identical screen name, and the two cannot be told apart from the value alone.
     */
    public static final String SCREEN_NAME_EXCHANGE = "Trocas e Devoluções";

    /**
     * Address screens: the list name is the prefix for the new and edit variants.
     */
    public static final String SCREEN_NAME_ADDRESS_LIST = "Meus Endereços";
    public static final String SCREEN_NAME_ADDRESS_NEW = "Meus Endereços - Novo Endereço";
    public static final String SCREEN_NAME_ADDRESS_EDIT = "Meus Endereços - Edição de Endereço";

    /**
     * Most policy pages use the "Informações - " prefix; the exchange policy, purchase contract
     * and FAQ names do not.
     */
    public static final String SCREEN_NAME_INFO_PRIVACY_POLICY = "Informações - Segurança e privacidade";
    public static final String SCREEN_NAME_INFO_PAYMENT_POLICY = "Informações - Política de pagamento";
    public static final String SCREEN_NAME_INFO_DELIVERY_POLICY = "Informações - Política de entrega";
    public static final String SCREEN_NAME_INFO_EXCHANGE_POLICY = "Trocas e Devoluções";
    public static final String SCREEN_NAME_INFO_SALES_POLICY = "Informações - Política de vendas";
    public static final String SCREEN_NAME_INFO_BUY_SELL_CONTRACT = "Contrato de compra e venda";
    public static final String SCREEN_NAME_INFO_FAQ = "Perguntas Frequentes";
    public static final String SCREEN_NAME_INFO_CONSUMER_CODE = "Informações - Código do consumidor";
}
