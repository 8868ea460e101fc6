/*
 * Holds one commission line as a plain mutable bean: the order, order line, product, invoice,
 * invoice line, doctor and patient it belongs to, plus prices, commission amounts, quantity and
 * total. Nothing is computed here; each getter returns the field as stored and each setter
 * replaces it without checks. Id fields without an initializer start as null, while the order
 * line, sales rep and category ids start at 0 and every money and quantity field at Env.ZERO, so a
 * fresh instance reads zero, not null, for those.
 */
package com.norlarex.salud.entity;

import java.math.BigDecimal;
import java.util.Date;

import org.compiere.util.Env;

public class MComissionTO {
	
	/**
	 * No initializer, so it reads null until setC_Order_id is called, unlike c_OrderLine_id below.
	 */
	private Integer c_Order_id;
	private String docOrder;
	/**
	 * Starts at 0, so an instance that never gets an order line still returns a non-null id.
	 */
	private Integer c_OrderLine_id = 0;
	private Integer m_product_id;
	private String productName;
	/**
	 * Defaults to 0, like the category id, so unboxing it on a fresh instance cannot throw.
	 */
	private Integer salesRep_id=0;
	private String nameDocAd;
	private Integer c_Invoice_id;
	private String docInvoice;
	private Integer c_InvoiceLine_id;
	private Integer doctorID;
	private String doctorName;
	private String patientName;
	private Integer m_product_category_id=0;
	/**
	 * The price and commission fields start at Env.ZERO, so reading them before any setter runs
	 * gives zero rather than null.
	 */
	private BigDecimal pricelist=Env.ZERO;
	private BigDecimal priceactual=Env.ZERO;
	private BigDecimal pricelimit=Env.ZERO;
	private BigDecimal percentageComission=Env.ZERO;
	private BigDecimal cashComission = Env.ZERO;
	/**
	 * Starts true; no code in this class reads it, so its meaning lies with whoever sets and reads
	 * it.
	 */
	private Boolean percentageCash=true;
	/**
	 * Null until setCreatedInvoice stores a date.
	 */
	private Date createdInvoice;
	/**
	 * Stored as given: it is never derived here from qty and the prices, so callers must keep it
	 * consistent themselves.
	 */
	private BigDecimal total=Env.ZERO;
	private BigDecimal qty=Env.ZERO;

	public Integer getC_Order_id() {
		return c_Order_id;
	}

	public void setC_Order_id(Integer c_Order_id) {
		this.c_Order_id = c_Order_id;
	}

	public String getDocOrder() {
		return docOrder;
	}

	public void setDocOrder(String docOrder) {
		this.docOrder = docOrder;
	}

	public Integer getC_OrderLine_id() {
		return c_OrderLine_id;
	}

	public void setC_OrderLine_id(Integer c_OrderLine_id) {
		this.c_OrderLine_id = c_OrderLine_id;
	}

	public Integer getM_product_id() {
		return m_product_id;
	}

	public void setM_product_id(Integer m_product_id) {
		this.m_product_id = m_product_id;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Integer getSalesRep_id() {
		return salesRep_id;
	}

	public void setSalesRep_id(Integer salesRep_id) {
		this.salesRep_id = salesRep_id;
	}

	public Integer getC_Invoice_id() {
		return c_Invoice_id;
	}

	public void setC_Invoice_id(Integer c_Invoice_id) {
		this.c_Invoice_id = c_Invoice_id;
	}

	public String getDocInvoice() {
		return docInvoice;
	}

	public void setDocInvoice(String docInvoice) {
		this.docInvoice = docInvoice;
	}

	public Integer getC_InvoiceLine_id() {
		return c_InvoiceLine_id;
	}

	public void setC_InvoiceLine_id(Integer c_InvoiceLine_id) {
		this.c_InvoiceLine_id = c_InvoiceLine_id;
	}

	public Integer getDoctorID() {
		return doctorID;
	}

	public void setDoctorID(Integer doctorID) {
		this.doctorID = doctorID;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public Integer getM_product_category_id() {
		return m_product_category_id;
	}

	public void setM_product_category_id(Integer m_product_category_id) {
		this.m_product_category_id = m_product_category_id;
	}

	public BigDecimal getPricelist() {
		return pricelist;
	}

	/**
	 * Accepts null, which overwrites the zero default, so readers of the price fields must then
	 * handle null.
	 */
	public void setPricelist(BigDecimal pricelist) {
		this.pricelist = pricelist;
	}

	public BigDecimal getPriceactual() {
		return priceactual;
	}

	public void setPriceactual(BigDecimal priceactual) {
		this.priceactual = priceactual;
	}

	public BigDecimal getPricelimit() {
		return pricelimit;
	}

	public void setPricelimit(BigDecimal pricelimit) {
		this.pricelimit = pricelimit;
	}

	public BigDecimal getPercentageComission() {
		return percentageComission;
	}

	public void setPercentageComission(BigDecimal percentageComission) {
		this.percentageComission = percentageComission;
	}

	public BigDecimal getCashComission() {
		return cashComission;
	}

	public void setCashComission(BigDecimal cashComission) {
		this.cashComission = cashComission;
	}

	public Boolean getPercentageCash() {
		return percentageCash;
	}

	public void setPercentageCash(Boolean percentageCash) {
		this.percentageCash = percentageCash;
	}

	public Date getCreatedInvoice() {
		return createdInvoice;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes made to that Date through the
	 * caller's reference show up in getCreatedInvoice.
	 */
	public void setCreatedInvoice(Date date) {
		this.createdInvoice = date;
	}
	

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public String getNameDocAd() {
		return nameDocAd;
	}

	public void setNameDocAd(String nameDocAd) {
		this.nameDocAd = nameDocAd;
	}

}
