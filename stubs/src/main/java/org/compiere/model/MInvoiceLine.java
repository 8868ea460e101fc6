// Stand-in of the host's (iDempiere's) invoice line model: the setters and getters the plug-in calls,
// each on its column; setPrice sets the entered and the actual price, setQty the entered and the
// invoiced quantity.
package org.compiere.model;

import java.math.BigDecimal;
import java.util.Properties;

/**
 * No beforeSave is defined, so nothing is derived on save; iDempiere's invoice line fills its line
 * number, tax and net amount before saving.
 */
public class MInvoiceLine extends PO implements I_C_InvoiceLine {

	private static final long serialVersionUID = 1L;
	private static final int Table_ID = MTable.getTable_ID(Table_Name);

	public MInvoiceLine(Properties ctx, int C_InvoiceLine_ID, String trxName) {
		super(ctx, C_InvoiceLine_ID, trxName);
	}

	protected POInfo initPO(Properties ctx) {
		return POInfo.getPOInfo(ctx, Table_ID, get_TrxName());
	}

	protected int get_AccessLevel() {
		return 1;
	}

	public void setC_Invoice_ID(int C_Invoice_ID) { set_Value("C_Invoice_ID", C_Invoice_ID); }
	/**
	 * The quantity is stored as given; iDempiere's invoice line rounds it to the precision of its
	 * unit of measure.
	 */
	public void setQtyEntered(BigDecimal QtyEntered) { set_Value("QtyEntered", QtyEntered); }
	public void setQtyInvoiced(BigDecimal QtyInvoiced) { set_Value("QtyInvoiced", QtyInvoiced); }
	public int getM_Product_ID() { return get_ValueAsInt("M_Product_ID"); }
	public void setM_Product_ID(int M_Product_ID) { set_Value("M_Product_ID", M_Product_ID); }
	public void setPriceActual(BigDecimal PriceActual) { set_Value("PriceActual", PriceActual); }
	public void setPriceList(BigDecimal PriceList) { set_Value("PriceList", PriceList); }
	public void setPriceEntered(BigDecimal PriceEntered) { set_Value("PriceEntered", PriceEntered); }
	public void setPriceLimit(BigDecimal PriceLimit) { set_Value("PriceLimit", PriceLimit); }
	public int getC_Tax_ID() { return get_ValueAsInt("C_Tax_ID"); }
	/**
	 * A tax id of 0 is stored as 0 here, where iDempiere's generated setter stores null.
	 */
	public void setC_Tax_ID(int C_Tax_ID) { set_Value("C_Tax_ID", C_Tax_ID); }
	public boolean isProcessed() { return get_ValueAsBoolean("Processed"); }
	public void setProcessed(boolean Processed) { set_Value("Processed", Processed); }
	public void setLineTotalAmt(BigDecimal LineTotalAmt) { set_Value("LineTotalAmt", LineTotalAmt); }
	public void setLineNetAmt(BigDecimal LineNetAmt) { set_Value("LineNetAmt", LineNetAmt); }
	public void setDescription(String Description) { set_Value("Description", Description); }
	public BigDecimal getRRAmt() { return get_ValueAsBigDecimal("RRAmt"); }
	public void setRRAmt(BigDecimal RRAmt) { set_Value("RRAmt", RRAmt); }
	public boolean isA_CreateAsset() { return get_ValueAsBoolean("A_CreateAsset"); }
	public void setA_CreateAsset(boolean A_CreateAsset) { set_Value("A_CreateAsset", A_CreateAsset); }
	public boolean isA_Processed() { return get_ValueAsBoolean("A_Processed"); }
	public void setA_Processed(boolean A_Processed) { set_Value("A_Processed", A_Processed); }
	public boolean isPrinted() { return get_ValueAsBoolean("IsPrinted"); }
	public void setIsPrinted(boolean IsPrinted) { set_Value("IsPrinted", IsPrinted); }
	public boolean isDescription() { return get_ValueAsBoolean("IsDescription"); }
	public void setIsDescription(boolean IsDescription) { set_Value("IsDescription", IsDescription); }
	public int getM_AttributeSetInstance_ID() { return get_ValueAsInt("M_AttributeSetInstance_ID"); }
	public void setM_AttributeSetInstance_ID(int M_AttributeSetInstance_ID) { set_Value("M_AttributeSetInstance_ID", M_AttributeSetInstance_ID); }
	public int getC_UOM_ID() { return get_ValueAsInt("C_UOM_ID"); }
	public void setC_UOM_ID(int C_UOM_ID) { set_Value("C_UOM_ID", C_UOM_ID); }

	public void setPrice(BigDecimal price) {
		setPriceEntered(price);
		setPriceActual(price);
	}

	public void setQty(BigDecimal qty) {
		setQtyEntered(qty);
		setQtyInvoiced(qty);
	}
}
