/*
 * A ZK form that links a clinic, doctor, location and specialty into MSmjClinicDoctor records and
 * switches those records between active and inactive. Construction fills the four dropdowns from
 * lists the parent class supplies, then builds the layout: filter dropdowns at the top, the record
 * table in the centre. Dropdown changes, the assign button and table selections all arrive in
 * onEvent. onEvent reads the current selections, using -1 when nothing is chosen, and then reloads
 * the table, saves a new assignment or toggles the clicked row. The codes map is rebuilt on every
 * table load, and onEvent uses it to turn a selected row index into a record ID.
 */
package com.norlarex.webui.apps.form;

import com.norlarex.salud.model.MSmjClinicDoctor;

import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;

import org.adempiere.webui.component.Button;
import org.adempiere.webui.component.Grid;
import org.adempiere.webui.component.GridFactory;
import org.adempiere.webui.component.Label;
import org.adempiere.webui.component.ListModelTable;
import org.adempiere.webui.component.Listbox;
import org.adempiere.webui.component.ListboxFactory;
import org.adempiere.webui.component.Panel;
import org.adempiere.webui.component.Row;
import org.adempiere.webui.component.Rows;
import org.adempiere.webui.component.WListbox;
import org.adempiere.webui.event.ValueChangeEvent;
import org.adempiere.webui.event.ValueChangeListener;
import org.adempiere.webui.event.WTableModelEvent;
import org.adempiere.webui.event.WTableModelListener;
import org.adempiere.webui.panel.ADForm;
import org.adempiere.webui.panel.CustomForm;
import org.adempiere.webui.panel.IFormController;
import org.adempiere.webui.theme.ThemeManager;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Borderlayout;
import org.zkoss.zul.Center;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.North;
import org.zkoss.zul.South;
import org.zkoss.zul.Space;

/**
 * The form registers itself as the listener on its dropdowns, button and table, so every UI action
 * goes through onEvent; tableChanged and valueChange are empty.
 */
public class WClinicDoctor extends ClinicDoctor implements IFormController,EventListener<Event>,WTableModelListener,ValueChangeListener
{

	private CustomForm form = new CustomForm();

	@Override
	public ADForm getForm() {
		return form;
	}

	public WClinicDoctor()
	{

		// The sales-transaction flag is set under this form's window number, so it is scoped to
		// this window rather than the whole session context.
		Env.setContext(Env.getCtx(), form.getWindowNo(), "IsSOTrx", "Y");

		try
		{
			// dynInit must run before zkInit so the dropdowns already hold items when they are
			// placed in the layout. An exception from either is only logged, so the form can still
			// open partly built.
			dynInit();
			zkInit();
		}
		catch(Exception e)
		{
			log.log(Level.SEVERE, "", e);
		}
		
	}
	
	private Borderlayout mainLayout = new Borderlayout();
	private Panel parameterPanel = new Panel();
	private Grid parameterLayout = GridFactory.newGridLayout();
	
	private Panel tablePanel = new Panel();
	private Label tableLabel = new Label();
	private Borderlayout tableLayout = new Borderlayout();
	private WListbox dataTable = ListboxFactory.newDataTable();
	/**
	 * Maps a table row index to the ID of the record shown in that row. It is replaced on every
	 * loadTable, so an index is only meaningful against the most recent load.
	 */
	private HashMap<Integer, Integer> codes = new HashMap<Integer, Integer>();
    
	private Borderlayout infoPanel = new Borderlayout();
	private Label hospitalLabel = new Label();
	private Listbox hospitalListbox = new Listbox();
	private Label doctorLabel = new Label();
	private Listbox doctorListbox = new Listbox();
	private Label locationLabel = new Label();
	private Listbox locationListbox = new Listbox();
	private Label specialtyLabel = new Label();
	private Listbox specialtyListbox = new Listbox();
	private Button assignButton = new Button();
	private Button cancelButton = new Button();
	
	private Panel southPanel = new Panel();
	
	private Panel allocationPanel = new Panel();
	private Grid allocationLayout = GridFactory.newGridLayout();
	
	/**
	 * These are translated for each form instance, with the context of the session that opens it.
	 */
	private final String clinicDoctor = Msg.translate(Env.getCtx(), "clinicDoctor");
	private final String msgClinicDoctor01 = Msg.translate(Env.getCtx(), "msgClinicDoctor01");
	private final String msgClinicDoctor02 = Msg.translate(Env.getCtx(), "msgClinicDoctor02");
	private final String msgClinicDoctor03 = Msg.translate(Env.getCtx(), "msgClinicDoctor03");
	private final String msgClinicDoctor05 = Msg.translate(Env.getCtx(), "msgClinicDoctor05");
	

	/**
	 * The top region holds a three-row filter grid. The bottom region holds the allocation panel
	 * with a spacer. The centre holds infoPanel, whose top region holds the table panel with a
	 * title label, the table and a footer label.
	 */
	private void zkInit() throws Exception
	{
		form.appendChild(mainLayout);
		mainLayout.setWidth("99%");
		mainLayout.setHeight("100%");
		
		parameterPanel.appendChild(parameterLayout);
		
		hospitalLabel.setText(Msg.translate(Env.getCtx(), "hospital_id"));
		doctorLabel.setText(Msg.translate(Env.getCtx(), "doctor"));
		locationLabel.setText(Msg.translate(Env.getCtx(), "C_BPartner_Location_ID"));
		specialtyLabel.setText(Msg.translate(Env.getCtx(), "smj_specialty_ID"));
		
		assignButton .setTooltiptext(Msg.translate(Env.getCtx(), "assignDate"));
		assignButton .setImage(ThemeManager.getThemeResource("images/Ok24.png"));
		assignButton .addActionListener(this);
		
		cancelButton.setTooltiptext(Msg.translate(Env.getCtx(), "cancelDate"));
		cancelButton.setImage(ThemeManager.getThemeResource("images/Cancel24.png"));
		cancelButton.addActionListener(this);
		
		South south = new South();
    	North north = new North();
    	north.setStyle("border: none");
    	mainLayout.appendChild(north);
    	north.appendChild(parameterPanel);
		
    	// One rows/row pair is reused for both the filter grid and the allocation grid.
    	Rows rows = null;
    	Row row = null;
		parameterLayout.setWidth("100%");
		rows = parameterLayout.newRows();
		row = rows.newRow();
		hospitalLabel.setWidth("100px");
		row.appendChild(hospitalLabel.rightAlign());
		hospitalListbox.setWidth("200px");
		row.appendChild(hospitalListbox);
		doctorLabel.setWidth("100px");
		row.appendChild(doctorLabel.rightAlign());
		doctorListbox.setWidth("200px");
		row.appendChild(doctorListbox);
		row = rows.newRow();	
		locationLabel.setWidth("100px");
		row.appendChild(locationLabel.rightAlign());
		locationListbox.setWidth("200px");
		row.appendChild(locationListbox);
		specialtyLabel.setWidth("100px");
		row.appendChild(specialtyLabel.rightAlign());
		specialtyListbox.setWidth("200px");
		row.appendChild(specialtyListbox);
		// The two empty labels fill the first two columns, which puts the assign button in the
		// third column.
		row = rows.newRow();	
		row.appendChild(new Label());
		row.appendChild(new Label());
		row.appendChild(assignButton);
		
		south = new South();
		south.setStyle("border: none");
		mainLayout.appendChild(south);
		south.appendChild(southPanel);
		
    	
    	southPanel.appendChild(allocationPanel);
    	allocationPanel.appendChild(allocationLayout);
    	allocationLayout.setWidth("800px");
    	rows = allocationLayout.newRows();
    	row = rows.newRow();
    	row.appendChild(new Space());
		
		tablePanel.appendChild(tableLayout);
		tablePanel.setWidth("100%");
		tablePanel.setHeight("100%");
		tableLayout.setWidth("100%");
		tableLayout.setHeight("100%");
		tableLayout.setStyle("border: none");
		
		north = new North();
		north.setStyle("border: none");
		tableLayout.appendChild(north);
		north.appendChild(tableLabel);
		
		south = new South();
		south.setStyle("border: none");
		tableLayout.appendChild(south);
		Label paymentInfo = new Label(); 
		paymentInfo.setText(".");
		south.appendChild(paymentInfo.rightAlign());
		
		Center center = new Center();
		tableLayout.appendChild(center);
		center.appendChild(dataTable);
		dataTable.setWidth("99%");
		dataTable.setHeight("99%");
		center.setStyle("border: none");
		
		center = new Center();
    	mainLayout.appendChild(center);
		center.appendChild(infoPanel);
		infoPanel.setStyle("border: none");
		infoPanel.setWidth("100%");
		infoPanel.setHeight("100%");
		
		north = new North();
		north.setStyle("border: none");
		// Full height plus a splitter lets the table panel take the whole centre area, and the
		// user can resize it.
		north.setHeight("100%");
		infoPanel.appendChild(north);
		north.appendChild(tablePanel);
		north.setSplittable(true);
		
	}   //  zkInit

	/**
	 * The location list starts from -1 because no hospital is chosen yet. It is rebuilt when a
	 * hospital is picked in onEvent.
	 */
	public void dynInit() throws Exception
	{
		
		listHospital();
		listDoctor();
		listSpecialty();
		listLocation(-1);
	}   //  dynInit
	
	/**
	 * Each item row from getDoctor carries the ID at index 0 and the display text at index 1. The
	 * ID becomes the item value that onEvent casts to Integer. The "select" mold shows the list as
	 * a dropdown.
	 */
	private void listDoctor()
	{
		doctorListbox.removeAllItems();

		Vector<Vector<Object>> items = getDoctor();
		for(int i = 0; i < items.size(); i++)
		{
			Vector<Object> line = items.get(i);
			doctorListbox.appendItem((String)line.get(1), line.get(0));
		}
		doctorListbox.setMold("select");
		doctorListbox.addActionListener(this);

	}
	
	private void listHospital()
	{
		hospitalListbox.removeAllItems();

		Vector<Vector<Object>> items = getHospital();
		for(int i = 0; i < items.size(); i++)
		{
			Vector<Object> line = items.get(i);
			hospitalListbox.appendItem((String)line.get(1), line.get(0));
		}
		hospitalListbox.setMold("select");
		hospitalListbox.addActionListener(this);

	}
	
	/**
	 * Clearing first drops the previous hospital's locations, so after a hospital change no
	 * location is selected.
	 */
	private void listLocation(Integer idHospital)
	{
		locationListbox.removeAllItems();

		Vector<Vector<Object>> items = getLocations(idHospital);
		for(int i = 0; i < items.size(); i++)
		{
			Vector<Object> line = items.get(i);
			locationListbox.appendItem((String)line.get(1), line.get(0));
		}
		locationListbox.setMold("select");
		locationListbox.addActionListener(this);

	}

	private void listSpecialty() 
	{
		specialtyListbox .removeAllItems ( );

		Vector<Vector<Object>> items = getSpecialty();
		for (int i = 0; i < items .size(); i++) 
		{
			Vector<Object> line = items.get(i);
			specialtyListbox .appendItem((String) line .get(1), line .get(0));
		}
		specialtyListbox .setMold("select");
		specialtyListbox.addActionListener(this);
	}
	
	/**
	 * Data and the codes map are fetched together, so row indices in codes match the rows placed
	 * in the new model. The form is detached from the old model before a fresh ListModelTable is
	 * built and attached. setTableColumnClass runs last because it configures the columns that
	 * setData has just created.
	 */
	private void loadTable(Integer idSpecialty, Integer idDoctor, Integer idLocation, Integer idHospital) {
		
		Vector<Vector<Object>> data = getTableData(idSpecialty, idDoctor, idLocation, idHospital);
		codes = getCodes();
		Vector<String> columnNames = getTableColumnNames();
		dataTable.clear();
		dataTable.getModel().removeTableModelListener(this);
		dataTable.addActionListener(this);
		
		//  Set Model
		ListModelTable model = new ListModelTable(data);
		model.addTableModelListener(this);
		dataTable .setData (model, columnNames);
		dataTable.addEventListener("onSelect", this);

		
		setTableColumnClass(dataTable);
		
	}

	@Override
	public void onEvent(Event ev) throws Exception 
	{
		
		// -1 stands for "nothing selected". saveAssign and updateRow treat non-positive IDs as
		// missing.
		Integer idSpecialty = -1;
		Integer idHospital = -1;
		Integer idDoctor = -1;
		Integer idLocation = -1;
		Integer idRow = -1;
		
		if (hospitalListbox.getSelectedItem() != null)
			idHospital = (Integer)hospitalListbox.getSelectedItem().getValue();
		if (doctorListbox.getSelectedItem() != null)
			idDoctor = (Integer)doctorListbox.getSelectedItem().getValue();
		if (locationListbox.getSelectedItem() != null)
			idLocation = (Integer)locationListbox.getSelectedItem().getValue();
		if (specialtyListbox.getSelectedItem() != null)
			idSpecialty = (Integer)specialtyListbox.getSelectedItem().getValue();
		// The table reloads without the location chosen for the previous hospital; then the
		// location list is rebuilt for the new hospital, with none chosen.
		if (ev.getTarget().equals(hospitalListbox))
		{	
				loadTable(idSpecialty, idDoctor, -1, idHospital); 
				listLocation(idHospital);
		}
		
			
		// Location, specialty and doctor changes all reload the table with all four current
		// filters.
		if (ev.getTarget().equals(locationListbox))
			loadTable(idSpecialty, idDoctor, idLocation, idHospital);
		if (ev.getTarget().equals(specialtyListbox))
			loadTable(idSpecialty, idDoctor, idLocation, idHospital);
		if (ev.getTarget().equals(doctorListbox))
			loadTable(idSpecialty, idDoctor, idLocation, idHospital); 
		if (ev.getTarget().equals(assignButton))
			saveAssign(idSpecialty, idDoctor, idLocation, idHospital);
		// A table selection maps the selected row index through codes to a record ID. With no
		// selected item, idRow stays -1, and updateRow shows msgClinicDoctor05.
		if (ev.getTarget().equals(dataTable))
		{
			
			if (dataTable.getSelectedItem() != null)
				idRow =  codes.get(dataTable.getSelectedRow());	
			updateRow(idSpecialty, idDoctor, idLocation, idHospital, idRow);
		}
		
	}
	
	/**
	 * Location, doctor and specialty must all be positive; the hospital is not part of this check.
	 * For example, doctor 5 with specialty 2 but no location shows msgClinicDoctor03, and nothing
	 * is saved.
	 */
	public void saveAssign(Integer idSpecialty, Integer idDoctor, Integer idLocation, Integer idHospital) throws InterruptedException
	{
		if (idLocation > 0 && idDoctor > 0 && idSpecialty > 0)
		{
			// The duplicate check receives only specialty, doctor and location. Any count above
			// zero shows msgClinicDoctor02 instead of saving.
			Integer total = validDuplicated(idSpecialty, idDoctor, idLocation);
			if (total  <= 0)
			{
		
				MSmjClinicDoctor data = new MSmjClinicDoctor (Env.getCtx(), -1, null);
				data.setclinicid(idHospital);
				data.setdoctorid(idDoctor);
				data.setlocationid(idLocation);
				data.setspecialtyid(idSpecialty);
				data.setAD_Org_ID(Env.getAD_Org_ID(Env.getCtx()));
				data.setIsActive(true);
				Boolean ok = data.save();	
				// A failed save throws before the reload, so the table and the dropdown selections
				// stay as they were.
				if (ok == false )
			    	  throw new IllegalStateException("Could not create Assing clinic - doctor: " + data);
				// The table is reloaded with the values just used, so it shows the new record
				// before the dropdowns are cleared.
				loadTable(idSpecialty, idDoctor, idLocation, idHospital);	
				doctorListbox.setValue(null);
				locationListbox.setValue(null);
				hospitalListbox.setValue(null);
				specialtyListbox.setValue(null);
				Messagebox.show(msgClinicDoctor01,clinicDoctor , Messagebox.OK, Messagebox.INFORMATION);
			} else 
				Messagebox.show(msgClinicDoctor02, clinicDoctor, Messagebox.OK, Messagebox.EXCLAMATION);
		} else
			Messagebox.show(msgClinicDoctor03, clinicDoctor, Messagebox.OK, Messagebox.EXCLAMATION);
	}
	
	public void updateRow(Integer idSpecialty, Integer idDoctor, Integer idLocation, Integer idHospital, Integer idRow) throws InterruptedException
	{
		
		// Only a positive ID loads an existing record to toggle.
		if (idRow > 0)
		{
			MSmjClinicDoctor data = new MSmjClinicDoctor (Env.getCtx(), idRow, null);
			
			// Toggle the active flag; deactivation is refused while a calendar exists
			Boolean active = !data.isActive();
			if (active == false)
			{
				// The calendar check uses the record's own specialty, doctor and location, not the
				// dropdown selections. Reactivating a record skips the check.
				Boolean exist = existCalendar(data.getspecialtyid(), data.getdoctorid(), data.getlocationid());
				if (exist == true)
				{
					Messagebox.show("Tiene creado una agenda",clinicDoctor, Messagebox.OK, Messagebox.INFORMATION);
					return;
				}
			}	
			
			// The organization is reset to the session's organization on every toggle, not only
			// when the record is created.
			data.setAD_Org_ID(Env.getAD_Org_ID(Env.getCtx()));
			data.setIsActive(active);
			Boolean ok = data.save();	
	   		if (ok == false )
	  		  throw new IllegalStateException("Could not delete registe Assing clinic - doctor -specialty: " + data);
			// Reloading rebuilds both the table and codes, so the toggled row shows its new state
			// under the current filters.
			loadTable(idSpecialty, idDoctor, idLocation, idHospital);
		} else
			Messagebox.show(msgClinicDoctor05, clinicDoctor, Messagebox.OK, Messagebox.EXCLAMATION);
		
	}

	

	/**
	 * Table model events are ignored; row actions come through the onSelect listener added in
	 * loadTable.
	 */
	@Override
	public void tableChanged(WTableModelEvent event) 
	{
		
	}
	@Override
	public void valueChange(ValueChangeEvent evt) {
		
	}
	
}
