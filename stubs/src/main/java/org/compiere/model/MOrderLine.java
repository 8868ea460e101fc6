// Stand-in of the host's (iDempiere's) order line model: the setters the plug-in calls, each writing
// its column; setPrice sets the entered and the actual price.
package org.compiere.model;

import java.math.BigDecimal;
import java.util.Properties;

/**
 * No beforeSave is defined, so the line number, tax and net amount that iDempiere's order line
 * derives on save stay unset here.
 */
public class MOrderLine extends PO implements I_C_OrderLine {

	private static final long serialVersionUID = 1L;
	private static final int Table_ID = MTable.getTable_ID(Table_Name);

	public MOrderLine(Properties ctx, int C_OrderLine_ID, String trxName) {
		super(ctx, C_OrderLine_ID, trxName);
	}

	protected POInfo initPO(Properties ctx) {
		return POInfo.getPOInfo(ctx, Table_ID, get_TrxName());
	}

	protected int get_AccessLevel() {
		return 1;
	}

	public void setC_Order_ID(int C_Order_ID) { set_Value("C_Order_ID", C_Order_ID); }
	public void setM_Product_ID(int M_Product_ID) { set_Value("M_Product_ID", M_Product_ID); }
	public void setQtyEntered(BigDecimal QtyEntered) { set_Value("QtyEntered", QtyEntered); }
	public void setQtyOrdered(BigDecimal QtyOrdered) { set_Value("QtyOrdered", QtyOrdered); }
	public void setPriceActual(BigDecimal PriceActual) { set_Value("PriceActual", PriceActual); }
	public void setPriceLimit(BigDecimal PriceLimit) { set_Value("PriceLimit", PriceLimit); }
	public void setPriceList(BigDecimal PriceList) { set_Value("PriceList", PriceList); }
	public void setPriceCost(BigDecimal PriceCost) { set_Value("PriceCost", PriceCost); }
	public void setRRAmt(BigDecimal RRAmt) { set_Value("RRAmt", RRAmt); }

	public void setPrice(BigDecimal price) {
		set_Value("PriceEntered", price);
		setPriceActual(price);
	}
}
