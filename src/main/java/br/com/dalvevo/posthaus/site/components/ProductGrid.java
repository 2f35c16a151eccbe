package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import br.com.dalvevo.posthaus.site.adapters.ProductGrid.ProductGridAdapter;
import br.com.dalvevo.posthaus.site.models.view.ProductGridItemModel;

import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * A product grid view
 */
public class ProductGrid extends BaseProductGrid implements ProductGridAdapter.ProductGridAdapterListener {

    private ProductGridAdapter mAdapter;
    private Context mContext;
    private ArrayList<ProductGridItemModel> mArray;
    private int mTotalProducts;

    private ProductGridListener mListener;

    public ProductGrid(Context context) {
        super(context);
        initialSetup(context);
    }

    public ProductGrid(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public ProductGrid(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialSetup(context);
    }

    /**
     * Performs the initial setup of the view.
     *
     * @param context
     */
    private void initialSetup(Context context) {
        mContext = context;
        // Binds any annotated views of this grid.
        ButterKnife.bind(this);
    }

    /**
     * Gets the array adapter for this view
     *
     * @return
     */
    @Override
    protected ProductGridAdapter getProductAdapter() {
        // The adapter is created on first use over the grid's array. A new empty list is used if
        // no data has been set yet.
        if (mAdapter == null) {
            mAdapter = new ProductGridAdapter(mContext, getArray());
        }
        return mAdapter;
    }

    /**
     * Sets the adapter and registers this grid as its listener.
     *
     * @param adapter
     */
    public void setProductAdapter(ProductGridAdapter adapter) {
        // An adapter supplied from outside replaces the lazily created one. The grid registers
        // itself as its listener so cell clicks and half-list events are forwarded.
        mAdapter = adapter;
        setAdapter(adapter);
        mAdapter.setListener(this);
    }

    /**
     * Gets the array for the grid
     *
     * @return
     */
    private ArrayList<ProductGridItemModel> getArray() {
        if (mArray == null) {
            mArray = new ArrayList<>();
        }
        return mArray;
    }

    /**
     * Sets the data for the array.
     *
     * @param array
     */
    public void setData(ArrayList<ProductGridItemModel> array) {
        // The grid keeps the same list it passes to the adapter.
        mArray = array;
        getProductAdapter().setData(array);
    }

    public ArrayList<ProductGridItemModel> getData() {
        return getProductAdapter().getData();
    }

    /**
     * Sets the header info text on the adapter, if it is not empty.
     *
     * @param infoText
     */
    public void setHeaderInfoText(String infoText) {
        // A null or empty text is ignored, so any header text set earlier stays on the adapter.
        if (!TextUtils.isEmpty(infoText)) {
            getProductAdapter().setHeaderInfoText(infoText);
        }
    }

    /**
     * @param totalProducts Sets this value to the adapter
     */
    public void setTotalProducts(int totalProducts) {
        // This uses the adapter field directly, so it depends on an adapter already existing
        // through getProductAdapter or setProductAdapter.
        mAdapter.setTotalProducts(totalProducts);
        mTotalProducts = totalProducts;
    }

    @Override
    public void onProductCellClick(int productIndex, ProductGridItemModel product) {
        if (mListener != null) {
            mListener.onProductCellClick(productIndex, product);
        }
    }

    @Override
    public void onProductsReachHalfListSize() {
        if (mListener != null) {
            mListener.onProductsReachHalfListSize();
        }
    }

    /**
     * Adds a listener
     *
     * @param listener
     */
    public void setListener(ProductGridListener listener) {
        mListener = listener;
    }

    /**
     * The ProductGrid listener
     */
    public interface ProductGridListener {

        /**
         * Callback for the product cell click
         */
        void onProductCellClick(int cellIndex, ProductGridItemModel product);

        /**
         * Callback for the products reach half list size
         */
        void onProductsReachHalfListSize();

    }


}
