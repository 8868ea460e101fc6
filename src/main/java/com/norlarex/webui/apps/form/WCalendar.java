/*
 * Builds an appointment-scheduling form with filter lists for doctor, specialty, hospital,
 * location and state, a patient search, a date range, and a table of calendar slots, plus buttons
 * to pre-assign, cancel or confirm a slot or to reset the filters. User input reaches onEvent
 * (list, button and checkbox clicks) or valueChange (date editors and patient search). Each
 * handler reads the current selections, with -1 for an empty list, and then rebuilds dependent
 * lists, reloads the table through loadCalendar, or writes calendar and encounter records in one
 * transaction. The fields hold shared state: the chosen patient, four pick flags that decide which
 * lists get rebuilt, and codes, which maps table rows to calendar record ids and is refreshed on
 * every reload. dynInit must run before zkInit, because the patient editor that zkInit places in
 * the layout is created in dynInit.
 */
package com.norlarex.webui.apps.form;

import com.norlarex.salud.model.MSmjCalendar;
import com.norlarex.salud.model.MSmjPatientEncounter;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import org.adempiere.webui.component.Button;
import org.adempiere.webui.component.Grid;
import org.adempiere.webui.component.GridFactory;
import org.adempiere.webui.component.Label;
import org.adempiere.webui.component.ListCell;
import org.adempiere.webui.component.ListModelTable;
import org.adempiere.webui.component.Listbox;
import org.adempiere.webui.component.ListboxFactory;
import org.adempiere.webui.component.Panel;
import org.adempiere.webui.component.Row;
import org.adempiere.webui.component.Rows;
import org.adempiere.webui.component.WListbox;
import org.adempiere.webui.editor.WDateEditor;
import org.adempiere.webui.editor.WSearchEditor;
import org.adempiere.webui.event.ValueChangeEvent;
import org.adempiere.webui.event.ValueChangeListener;
import org.adempiere.webui.event.WTableModelEvent;
import org.adempiere.webui.event.WTableModelListener;
import org.adempiere.webui.panel.ADForm;
import org.adempiere.webui.panel.CustomForm;
import org.adempiere.webui.panel.IFormController;
import org.adempiere.webui.theme.ThemeManager;
import org.compiere.model.MLookup;
import org.compiere.model.MLookupFactory;
import org.compiere.model.MSysConfig;
import org.compiere.util.DisplayType;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.compiere.util.Trx;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Borderlayout;
import org.zkoss.zul.Center;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Div;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.North;
import org.zkoss.zul.South;
import org.zkoss.zul.Space;

/**
 * Form controller and listener in one object: it registers itself on every list, button, checkbox
 * and editor, so all user input lands in onEvent or valueChange, and its data queries
 * (getSpecialty, getCalendarData and the like) come from the Calendar parent.
 */
@SuppressWarnings("serial")
public class WCalendar  extends Calendar  
	implements IFormController, EventListener<Event>, WTableModelListener, ValueChangeListener 
{
	
    /**
     * The ZK form returned by getForm; its window number keys the context value set in the
     * constructor and the patient lookup built in dynInit.
     */
    private CustomForm form = new CustomForm();
    
    /**
     * Set for each form instance, from the context of the session that opens it, like the
     * messages and settings below.
     */
    public int clientId = Env.getAD_Client_ID(Env.getCtx());
    public int orgId = Env.getAD_Org_ID(Env.getCtx());

	public ADForm getForm ()
    {
        return form;
    }
	
	/**
	 * Field initializers run in declaration order before this body, so clientId is already set
	 * when the config values are parsed with it. dynInit goes first because zkInit places
	 * bPatientSearch, which is null until dynInit builds it; an exception from either is only
	 * logged, leaving a partly built form.
	 */
	public WCalendar()
	{	
		// Marks the context under this form's window number as a sales transaction; the patient
		// lookup in dynInit is built with the same window number.
		Env.setContext(Env.getCtx(), form.getWindowNo(), "IsSOTrx", "Y");
		
		try
        {
            dynInit();
            zkInit();
        }
        catch(Exception ex) 
        {
            log.log(Level.SEVERE, "", ex);
        }
		
	}
	
	/**
	 * Filter lists whose items carry record ids as values; the handlers read a list with no
	 * selection as -1.
	 */
	private Label         		hospitalLabel = new Label ();
	private Listbox         	hospitalListbox = new Listbox();
	private Label         		locationLabel = new Label ();
	private Listbox         	locationListbox = new Listbox();
	private Label         		specialtyLabel = new Label ();
	private Listbox   			specialtyListbox = new Listbox();
	private Label   			doctorLabel = new Label ();
	private Listbox     	    doctorListbox = new Listbox();
	private Label				dateStartLabel = new Label();
	private WDateEditor 		dateStartField = new WDateEditor();
	private Label				dateEndLabel = new Label();
	private WDateEditor 		dateEndField = new WDateEditor();
	private Label 				stateLabel = new Label ();
	private Listbox				stateListbox = new Listbox(); 
	private Button				assignButton = new Button();
	private Button				cancelButton = new Button();
	private Button				cleanButton = new Button ();
	private Button				confirmButton = new Button();
	//Paneles 
	private Borderlayout 	mainLayout = new Borderlayout();
	private Panel    		parameterPanel = new Panel();
	private Grid          	parameterLayout = GridFactory.newGridLayout();
	private Label         	bpartnerLabel = new Label ();
	/**
	 * Built in dynInit and null until then, which is why zkInit must run after it.
	 */
	private WSearchEditor 	bPatientSearch = null;
	/**
	 * Selected business partner id: -1 when none is chosen and null after a partner that is not a
	 * patient. The assign, cancel and checkbox handlers treat both as having no patient.
	 */
	private Integer       	bpartnerValue = -1;
	/**
	 * Patient filter passed to loadCalendar: the chosen partner while the checkbox is ticked,
	 * otherwise -1. Handler parameters with the same name shadow this field.
	 */
	private Integer       	idPatient = -1;
	private String			bpartnerName = "";
	private String			bpartnerPhone = "";
	private Checkbox		patientCheckbox = new Checkbox();
	private Label			patientLabel = new Label(); 
	/**
	 * True while the user has not picked from that list. Once a list is picked, the other lists'
	 * handlers rebuild it only if its current id is 0 or less; evtCleanButton sets all four back
	 * to true.
	 */
	private Boolean			doctorSelect = true;
	private Boolean			locationSelect = true;
	private Boolean			hospitalSelect = true;
	private Boolean			specialtySelect = true;
	private Panel        	calendarPanel = new Panel();
	private Label         	calendarLabel = new Label();
	private Borderlayout 	calendarLayout = new Borderlayout();
	private WListbox		calendarTable = ListboxFactory.newDataTable();
	private Borderlayout 	infoPanel = new Borderlayout();
	/**
	 * Maps a table row index to the calendar record id of that row. It is replaced on every
	 * loadCalendar, so a selected row index is only valid against the latest load.
	 */
	private HashMap<Integer,Integer> codes = new HashMap<Integer,Integer>();
	//Panel en el sur
	private Panel	southPanel = new Panel();
	private Panel   allocationPanel = new Panel();
	private Grid    allocationLayout = GridFactory.newGridLayout();
	
	//Mensajes y parametros de configuracion
	private final String assignDate = Msg.translate(Env.getCtx(), "assignDate");
	private final String cancelDate = Msg.translate(Env.getCtx(), "cancelDate");
	private final String msgAssignDate01 = Msg.translate(Env.getCtx(), "msgAssignDate01");
	private final String msgAssignDate02 = Msg.translate(Env.getCtx(), "msgAssignDate02"); 
	private final String msgAssignDate03 = Msg.translate(Env.getCtx(), "msgAssignDate03"); 
	private final String msgAssignDate04 = Msg.translate(Env.getCtx(), "msgAssignDate04");
	private final String msgAssignDate05 = Msg.translate(Env.getCtx(), "msgAssignDate05");
	private final String msgAssignDate06 = Msg.translate(Env.getCtx(), "msgAssignDate06");
	private final String msgAssignDate07 = Msg.translate(Env.getCtx(), "msgAssignDate07");
	/**
	 * Shown by valueChange when the start date falls after the end date.
	 */
	private final String msgAssignDate08 = Msg.translate(Env.getCtx(), "msgAvailability03");
	/**
	 * Each config value is parsed when the form is created. A value that is not a whole number
	 * makes parseInt throw, and the form cannot be created.
	 */
	private final Integer stateFree = Integer.parseInt(MSysConfig.getValue("SMJ_StateFree", clientId));
	/**
	 * State ids compared with a calendar record's smj_state_ID: free slots can be pre-assigned,
	 * pre-assigned ones confirmed, and pre-assigned or confirmed ones cancelled.
	 */
	private final Integer statePreassign = Integer.parseInt(MSysConfig.getValue("SMJ_StatePreassign", clientId));
	private final Integer stateConfirm = Integer.parseInt(MSysConfig.getValue("SMJ_StateConfirm", clientId));
	private final Integer stateCancel = Integer.parseInt(MSysConfig.getValue("SMJ_StateCancel", clientId));
	/**
	 * Appointment types: adateFirst for a patient with no earlier dates in the specialty,
	 * adateInter otherwise.
	 */
	private final Integer adateFirst = Integer.parseInt(MSysConfig.getValue("SMJ_AdateFirst", clientId));
	private final Integer adateInter = Integer.parseInt(MSysConfig.getValue("SMJ_AdateInter", clientId));
	/**
	 * Hours ahead of now within which an appointment can no longer be cancelled; a value of zero
	 * or less removes the limit.
	 */
	private final Integer hoursCancelDate = Integer.parseInt(MSysConfig.getValue("SMJ_HoursCancelDate", clientId));
	private final String  hoursParameter = Msg.translate(Env.getCtx(), "hoursParameter");
	private final String msgNoDateBefore = Msg.translate(Env.getCtx(), "msgNoDateBefore");
	private final String msgNoConfirmDate = Msg.translate(Env.getCtx(), "msgNoConfirmDate");
	/**
	 * Trimmed descriptions written into the calendar record's status name when a slot is freed or
	 * pre-assigned.
	 */
	private final String stateFreeDesc = Msg.translate(Env.getCtx(), "stateFreeDesc").trim();
	private final String statePreassignDesc = Msg.translate(Env.getCtx(), "statePreassignDesc").trim();
	private final String msgDoctor = Msg.translate(Env.getCtx(), "msgDoctor").trim();
	
	
	/**
	 * Lays out the form. The north region holds the filter grid and its action buttons, and the
	 * south holds an allocation grid with one spacer row. The center holds a nested layout whose
	 * splittable north carries the calendar table, with a title label above it and an empty label
	 * below. The method only builds components and wires listeners; the table stays empty until a
	 * handler calls loadCalendar.
	 */
	private void zkInit() throws Exception
	{		
		form.appendChild (mainLayout);
		
		mainLayout.setWidth ("99%");
		mainLayout.setHeight("100%");
		
		//Paneles de parametros de consulta
		parameterPanel.appendChild (parameterLayout);
		bpartnerLabel.setText(Msg.translate(Env.getCtx(), "patientid"));
		hospitalLabel.setText(Msg.translate(Env.getCtx(), "hospital_id")+"");
		locationLabel.setText(Msg.translate(Env.getCtx(), "C_BPartner_Location_ID")+"");
		specialtyLabel.setText(Msg.translate(Env.getCtx(), "smj_specialty_ID")+"");
		doctorLabel.setText(Msg.translate(Env.getCtx(), "doctor")+"");
		dateStartLabel.setText(Msg.translate(Env.getCtx(), "DateStart")+"");
		dateEndLabel.setText(Msg.translate(Env.getCtx(), "DateEnd")+"");
		patientLabel.setText(Msg.translate(Env.getCtx(), "patientCheck")+"");
		stateLabel.setText(Msg.translate(Env.getCtx(), "smj_state_ID")+"");
		// Date changes go to valueChange, which reloads the table once a doctor is selected.
		dateStartField.addValueChangeListener(this);
		dateEndField.addValueChangeListener(this);
		
		
		assignButton.setTooltiptext(Msg.translate(Env.getCtx(), "assignDate")+"");
		assignButton.setImage(ThemeManager.getThemeResource("images/Ok24.png"));
		// Every button sends its clicks to onEvent, which tells them apart by event target.
		assignButton.addActionListener(this);
		
		cancelButton.setTooltiptext(Msg.translate(Env.getCtx(), "cancelDate")+"");
		cancelButton.setImage(ThemeManager.getThemeResource("images/Cancel24.png"));
		cancelButton.addActionListener(this);
		
		cleanButton.setTooltiptext(Msg.translate(Env.getCtx(),"cleanButton"+""));
		cleanButton.setImage(ThemeManager.getThemeResource("images/Undo24.png"));
		cleanButton.addActionListener(this);
		
		confirmButton.setTooltiptext(Msg.translate(Env.getCtx(),"confirmButton")+"");
		confirmButton.setImage(ThemeManager.getThemeResource("images/Calendar24.png"));
		confirmButton.addActionListener(this);
		
		//Panel Sur
		South south = new South(); 			
		North north = new North();
		north.setStyle("border: none");
		mainLayout.appendChild (north);
		north.appendChild(parameterPanel);
		
		Rows rows = null;
		Row  row  = null;
		parameterLayout.setWidth("100%");
		rows = parameterLayout.newRows();
		row = rows.newRow();
		row.appendChild(bpartnerLabel.rightAlign());
		// Needs the search editor created in dynInit; run before it, this would throw on null.
		row.appendChild(bPatientSearch.getComponent());
		Div div = new Div();
		div.appendChild(patientCheckbox);
		row.appendChild(div);
		row.appendChild(patientLabel);
		
		row = rows.newRow();
		doctorLabel.setWidth("100px");
		row.appendChild(doctorLabel.rightAlign());
		doctorListbox.setWidth("200px");
		row.appendChild(doctorListbox);
		
		specialtyLabel.setWidth("100px");
		row.appendChild(specialtyLabel.rightAlign());
		specialtyListbox.setWidth("200px");
		row.appendChild(specialtyListbox);
		
		stateLabel.setWidth("100px");
		row.appendChild(stateLabel.rightAlign());
		stateListbox.setWidth("130px");
		row.appendChild(stateListbox);
		
		row = rows.newRow();
		hospitalLabel.setWidth("100px");
		row.appendChild(hospitalLabel.rightAlign());
		hospitalListbox.setWidth("200px");
		row.appendChild(hospitalListbox);
		
		locationLabel.setWidth("100px");
		row.appendChild(locationLabel.rightAlign());
		locationListbox.setWidth("200px");
		row.appendChild(locationListbox);
		
		row = rows.newRow();
		dateStartLabel.setWidth("100px");
		row.appendChild(dateStartLabel.rightAlign());		
		row.appendChild(dateStartField.getComponent());
		
		dateEndLabel.setWidth("100px");
		row.appendChild(dateEndLabel.rightAlign());		
		row.appendChild(dateEndField.getComponent());
			
		// Three empty labels push the button group into the fourth column of the grid.
		row = rows.newRow();
		row.appendChild(new Label());
		row.appendChild(new Label());
		row.appendChild(new Label());
		div = new Div();
		div.appendChild(assignButton);
		div.appendChild(cancelButton);
		div.appendChild(cleanButton);
		div.appendChild(confirmButton);
		row.appendChild(div);
			
		///Panel South---------------------------------------------------------------------------		
		//Panel SUR de Asignacion de Citas
		south = new South(); 			
		south.setStyle("border: none");
		mainLayout.appendChild (south);
		south.appendChild(southPanel);
		southPanel.appendChild(allocationPanel);
		allocationPanel.appendChild(allocationLayout);
		allocationLayout.setWidth("800px");
		rows = allocationLayout.newRows();
		row = rows.newRow();
		row.appendChild(new Space());
		
		///Panel SUR----------------------------------------------------------------------------
		
		calendarPanel.appendChild(calendarLayout);
		calendarPanel.setWidth("100%");
		calendarPanel.setHeight("100%");
		calendarLayout.setWidth("100%");
		calendarLayout.setHeight("100%");
		calendarLayout.setStyle("border: none");

		north = new North();
		north.setStyle("border: none");
		calendarLayout.appendChild(north);
		north.appendChild(calendarLabel);
		
		south = new South();
		south.setStyle("border: none");
		calendarLayout.appendChild(south);
		Label paymentInfo = new Label();
		south.appendChild(paymentInfo.rightAlign());
		
		Center center = new Center ();
		calendarLayout.appendChild(center);
		center.appendChild (calendarTable);
		calendarTable.setWidth("99%");
		center.setStyle("border: none");
		
		//Panel con la informacion de calendarLayout
		center = new Center ();
		mainLayout.appendChild(center);
		center.appendChild (infoPanel);
		infoPanel.setStyle("border: none");
		infoPanel.setWidth("100%");
		infoPanel.setHeight("100%");
		
		north = new North();
		north.setStyle("border: none");
		north.setHeight("100%");
		infoPanel.appendChild(north);
		north.appendChild(calendarPanel);
		north.setSplittable(true);
		
	}
	
	/**
	 * Loads the five lists with -1 for every filter, builds the patient search editor, selects the
	 * free state, and sets the date range from the session date to 30 days later. Each list method
	 * also registers this form as that list's action listener.
	 */
	public void dynInit() throws Exception
	{
		listSpecialty(-1, -1, -1);
		listDoctor(-1, -1, -1);
		listHospital(-1 ,-1, -1);
		listLocation(-1, -1, -1);
		listState();
				
		//Patient Consulta
		int AD_Column_ID = 2762;
		// Search editor built over a column lookup; its property name C_BPartner_ID is the name
		// valueChange tests to detect a patient change.
		MLookup lookupBP = MLookupFactory.get (Env.getCtx(), form.getWindowNo(), 0, 
				AD_Column_ID, DisplayType.Search);
		bPatientSearch = new WSearchEditor ("C_BPartner_ID", true, false, true, lookupBP);
		bPatientSearch.addValueChangeListener(this);
		patientCheckbox.addEventListener("onCheck",this);
		
		// Selects the state item whose value is stateFree, so tables show free slots until the
		// user picks another state.
		stateListbox.setValue(stateFree);
		
		dateStartField.setValue(Env.getContextAsDate(Env.getCtx(), "#Date"));
		java.util.Calendar myCalc = java.util.Calendar.getInstance();  
		myCalc.setTimeInMillis(Env.getContextAsDate(Env.getCtx(), "#Date").getTime());
		// Adding to DAY_OF_YEAR rolls over month and year ends; for example, a session date on day
		// 350 gives an end date 30 days later in the next year.
		myCalc.add(java.util.Calendar.DAY_OF_YEAR, 30);
		dateEndField.setValue(new Timestamp(myCalc.getTimeInMillis()));
	}
	
	/**
	 *  Lista de Especialidades Medicas
	 */
	private void listSpecialty(Integer idDoctor, Integer idLocation, Integer idHospital)
	{
	    // Clears the list and refills it from getSpecialty, whose rows hold the id at index 0 as
	    // the item value and the name at index 1 as the label; a label that is not a String fails
	    // the cast. The arguments here are doctor, location and hospital, in a different order
	    // from the other list methods.
	    specialtyListbox.removeAllItems();
	    Vector<Vector<Object>> states = getSpecialty(idDoctor, idLocation, idHospital);
        for (int i = 0; i < states.size(); i++)
        {
            Vector<Object> line = states.get(i);
            specialtyListbox.appendItem((String)line.get(1), line.get(0));
        }
       
        specialtyListbox.setMold("select");
        // Registers this form on every call; the list's action events end in onEvent.
        specialtyListbox.addActionListener(this);
	}
	
	 /**
	 *  Lista de Doctores
	 */
	private void listDoctor(Integer idSpecialty, Integer idLocation, Integer idHospital)
	{
	    // Same rebuild pattern as listSpecialty, with rows from getDoctor filtered by specialty,
	    // location and hospital.
	    doctorListbox.removeAllItems();
	    Vector<Vector<Object>> states = getDoctor(idSpecialty, idLocation, idHospital);
        for (int i = 0; i < states.size(); i++)
        {
            Vector<Object> line = states.get(i);
            doctorListbox.appendItem((String)line.get(1), line.get(0));
        }
        
        doctorListbox.setMold("select");
        doctorListbox.addActionListener(this);
	}
	
	/**
	 *  Lista de Hospitales
	 */
	private void listHospital(Integer idSpecialty, Integer idDoctor, Integer idLocation)
	{
	    // Same pattern; getHospital takes specialty, doctor and location.
	    hospitalListbox.removeAllItems();
	    Vector<Vector<Object>> states = getHospital(idSpecialty, idDoctor, idLocation);
        for (int i = 0; i < states.size(); i++)
        {
            Vector<Object> line = states.get(i);
            hospitalListbox.appendItem((String)line.get(1), line.get(0));
        }
        hospitalListbox.setMold("select");
        hospitalListbox.addActionListener(this);
	}
	
	/**
	 *  Lista de Locaciones
	 */
	private void listLocation(Integer idSpecialty, Integer idDoctor, Integer idHospital)
	{
	    // Same pattern; getLocations takes specialty, doctor and hospital.
	    locationListbox.removeAllItems();
	    Vector<Vector<Object>> states = getLocations(idSpecialty, idDoctor, idHospital);
        for (int i = 0; i < states.size(); i++)
        {
            Vector<Object> line = states.get(i);
            locationListbox.appendItem((String)line.get(1), line.get(0));
        }
        locationListbox.setMold("select");
        locationListbox.addActionListener(this);
       
	}
	
	//Cargar los valores de acuerdo a los parametros seleccionados
	private void loadCalendar (Date dateStart, Date dateEnd, Integer idSpecialty, Integer idDoctor, Integer idLocation, Integer idHospital, Integer idPatient, Integer idState){
		// Fetches the rows first, then refreshes codes so that row indices match the new rows
		// before any selection can be read.
		Vector<Vector<Object>> data = getCalendarData(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
		Vector<String> columnNames = getCalendarColumnNames();
		codes = getCodes();
		calendarTable.clear();
		// Detaches this form from the old model before the new model is set, so the discarded
		// model no longer notifies it.
		calendarTable.getModel().removeTableModelListener(this);
		ListModelTable modelP = new ListModelTable(data);
		modelP.addTableModelListener(this);
		calendarTable.setData(modelP, columnNames);
		// Adds the select listener on every load. A row selection reaches onEvent, matches none of
		// its targets and only rereads the filters.
		calendarTable.addEventListener("onSelect",this);
		setCalendarColumnClass(calendarTable);
	}
	
	/**
	 * Reads every filter first, with -1 for an empty list, then dispatches on the event target.
	 * The if blocks are independent, but a target is a single component, so at most one branch
	 * acts per event.
	 */
	@Override
	public void onEvent(Event e) throws Exception {
		Integer idHospital = -1;
		Integer idSpecialty = -1;
		Integer idDoctor = -1;
		Integer idLocation = -1;
		Integer idState = -1;
		Date dateStart = (Date)dateStartField.getValue();
		Date dateEnd = (Date)dateEndField.getValue();
		
		
		
		if(hospitalListbox.getSelectedItem() != null)
			idHospital = (Integer)hospitalListbox.getSelectedItem().getValue();
		
		if(locationListbox.getSelectedItem() != null)
			idLocation = (Integer)locationListbox.getSelectedItem().getValue();
		
		if(specialtyListbox.getSelectedItem()!= null)
			idSpecialty = (Integer)specialtyListbox.getSelectedItem().getValue();
		
		if(doctorListbox.getSelectedItem() != null)
			idDoctor = (Integer)doctorListbox.getSelectedItem().getValue();
		
		if(stateListbox.getSelectedItem() != null)
			idState = (Integer)stateListbox.getSelectedItem().getValue();
		
		// Copies the chosen partner into the idPatient field only while the checkbox is ticked;
		// the value may still be -1 or null.
		if(patientCheckbox.isChecked())
			idPatient = bpartnerValue;
		else
			idPatient = -1;	
		
		///Eventos
		if(e.getTarget().equals(doctorListbox))
		{
			//Cargar Doctor
			if(idDoctor>=0)
				evtDoctorListbox (dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
		}
		
		// Each list handler runs only for an id of zero or more; a negative selection does
		// nothing.
		if(e.getTarget().equals(specialtyListbox))
		{
			//Cargar Especialidad
			if(idSpecialty>=0)
				evtSpecialtyListbox (dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
		}
		
		if(e.getTarget().equals(locationListbox))
		{
			//Cargar Locacion
			if(idLocation>= 0)
				evtLocationListbox(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
		}
		
		if(e.getTarget().equals(hospitalListbox))
		{
			//Cargar Hospital
			if(idHospital>=0)
				evtHospitalListbox(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
		}
		
		if(e.getTarget().equals(assignButton))
		{
			// Assigning requires a doctor, whose id is stored on the new encounter in assignDate.
			if(idDoctor < 0)
			{
				Messagebox.show(msgDoctor, assignDate, Messagebox.OK, Messagebox.EXCLAMATION);
			}
			else
			evtAssignButton(idDoctor ,idSpecialty);
		}
		
		if(e.getTarget().equals(cancelButton)){
			evtCancelButton();
		}
		
		if(e.getTarget().equals(patientCheckbox)){
			evtPatientCheckbox(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);	
		}
		
		// evtCleanButton resets the components and fields itself; the table is cleared rather than
		// reloaded.
		if (e.getTarget().equals(cleanButton)){
			idHospital = -1;
			idSpecialty = -1;
			idDoctor = -1;
			idLocation = -1;
			idPatient = -1;
			evtCleanButton();
		}
		
		if(e.getTarget().equals(confirmButton))
		{
			evtConfirmButton(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
		}
		
		// Changing the state reloads the table with the current filters even when no doctor is
		// selected, unlike valueChange.
		if(e.getTarget().equals(stateListbox))
		{
			loadCalendar (dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
		}
		
	}
	
	/**
	 *  Eventos con los elementos en la Interface
	 */
	protected void evtDoctorListbox  (Date dateStart, Date dateEnd, Integer idSpecialty, Integer idDoctor, Integer idLocation, Integer idHospital, Integer idPatient, Integer idState)
	{
		// Flags the doctor list as user-chosen so other handlers stop rebuilding it while its id
		// is positive. Each other list is rebuilt only if it is still unchosen or has no positive
		// id. Example: after a hospital pick and then a doctor pick, the hospital list keeps its
		// items, while the location and specialty lists are refiltered by doctor and hospital.
		doctorSelect = false;
		if(locationSelect || idLocation<=0)
			listLocation(idSpecialty, idDoctor, idHospital);
		if(hospitalSelect || idHospital<=0)
			listHospital(idSpecialty, idDoctor, idLocation);
		if(specialtySelect || idSpecialty<=0)
			listSpecialty(idDoctor, idLocation, idHospital);
		loadCalendar (dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
	}
	
	protected void evtSpecialtyListbox (Date dateStart, Date dateEnd, Integer idSpecialty, Integer idDoctor, Integer idLocation, Integer idHospital, Integer idPatient, Integer idState)
	{
		// Same rule as evtDoctorListbox, with specialty as the chosen list.
		specialtySelect = false;
		if(doctorSelect || idDoctor<=0)
			listDoctor(idSpecialty, idLocation, idHospital);
		if(hospitalSelect || idHospital<=0)
			listHospital(idSpecialty, idDoctor, idLocation);
		if(locationSelect || idLocation<=0)
			listLocation(idSpecialty, idDoctor, idHospital);
		loadCalendar (dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
		
	}
	
	protected void evtLocationListbox (Date dateStart, Date dateEnd, Integer idSpecialty, Integer idDoctor, Integer idLocation, Integer idHospital, Integer idPatient, Integer idState)
	{
		// Same rule, with location as the chosen list.
		locationSelect = false;
		if(doctorSelect || idDoctor<=0)
			listDoctor(idSpecialty, idLocation, idHospital);
		if(hospitalSelect || idHospital<=0)
			listHospital(idSpecialty, idDoctor, idLocation);
		if(specialtySelect || idSpecialty<=0)
			listSpecialty(idDoctor, idLocation, idHospital);
		loadCalendar (dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
	}
	
	protected void evtHospitalListbox (Date dateStart, Date dateEnd, Integer idSpecialty, Integer idDoctor, Integer idLocation, Integer idHospital, Integer idPatient, Integer idState)
	{
		// Same rule, with hospital as the chosen list.
		hospitalSelect = false;
		if(doctorSelect || idDoctor<=0)
			listDoctor(idSpecialty, idLocation, idHospital);
		if(specialtySelect || idSpecialty<=0)
			listSpecialty(idDoctor, idLocation, idHospital);
		if(locationSelect || idLocation<=0)
			listLocation(idSpecialty, idDoctor, idHospital);
		loadCalendar (dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
	}
	
	protected void evtAssignButton (Integer idDoctor, Integer idSpecialty) throws InterruptedException
	{
		// Requires a patient with a positive id and a selected row. The row's cells are copied in
		// order into mapDate under keys 1, 2, 3 and so on, each cast to String; assignDate reads
		// key 1 as the date, key 2 as the time and key 5 as the doctor name.
		Integer idRow = -1;
		//Verificando que el paciente tenga ID > 0
		if(bpartnerValue == null || bpartnerValue <= 0)
		{
			Messagebox.show(msgAssignDate01, assignDate, Messagebox.OK, Messagebox.EXCLAMATION);
		}
		else if(calendarTable.getSelectedItem() != null)
		{
			// codes turns the selected row index into the calendar record id that assignDate
			// updates.
			idRow = codes.get(calendarTable.getSelectedRow());
			//generar mapeo de las variables que se envian args del metodo
			@SuppressWarnings("unchecked")
			List items = calendarTable.getSelectedItem().getChildren();
			
			Iterator<ListCell> itlis = items.iterator();
			HashMap<Integer, String> mapDate = new HashMap<Integer, String>();
			int i = 1;
			while (itlis.hasNext()) 
			{
				ListCell dato= itlis.next();
				mapDate.put(i, (String) dato.getValue());
				i++;              
			}
			
			assignDate(mapDate, idDoctor, idRow, idSpecialty);
		}
		else
		{
			Messagebox.show(msgAssignDate02, assignDate, Messagebox.OK, Messagebox.EXCLAMATION);
		}
		
		
		
	}
	
	

	protected void evtConfirmButton (Date dateStart, Date dateEnd, Integer idSpecialty, Integer idDoctor, Integer idLocation, Integer idHospital, Integer idPatient, Integer idState) throws InterruptedException
	{
		// Moves a selected pre-assigned slot to confirmed in its own transaction; a slot in any
		// other state only shows a message. No patient check is made here.
		Integer idRow = -1;
		if(calendarTable.getSelectedItem() == null)
		{
			Messagebox.show(msgAssignDate02, assignDate, Messagebox.OK, Messagebox.EXCLAMATION);
		}
		else
		{
			idRow = codes.get(calendarTable.getSelectedRow());
			
			Trx trx = Trx.get(Trx.createTrxName("AL"), true);
			
			MSmjCalendar calendar = new MSmjCalendar(Env.getCtx(), idRow, trx.getTrxName());
			if(calendar.getsmj_state_ID() == statePreassign)
			{	
				calendar.setsmj_state_ID(stateConfirm);
				Boolean ok = calendar.save();
				// A successful save is committed and the table is reloaded; a failed save is
				// rolled back without a message.
				if (ok)
				{
					trx.commit();
					loadCalendar (dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
				}
				else 
				{
					trx.rollback();
				}
			
			
			}
			else
				Messagebox.show(msgNoConfirmDate, assignDate, Messagebox.OK, Messagebox.EXCLAMATION);
				
				// Runs after either branch, because the else above covers only the message, so the
				// transaction is always closed.
				trx.close();
		
		}
		
	}
	
	protected void evtCancelButton () throws InterruptedException
	{
		// Same checks and row copy as evtAssignButton, without the doctor requirement; cancelDate
		// then applies the time limit and the state rules.
		Integer idRow = -1;
		//Verificando que el paciente tenga ID > 0
		if(bpartnerValue == null || bpartnerValue <= 0)
		{
			Messagebox.show(msgAssignDate01, cancelDate, Messagebox.OK, Messagebox.EXCLAMATION);
		
		}
		else if(calendarTable.getSelectedItem() != null)
		{
			idRow = codes.get(calendarTable.getSelectedRow());
			//generar mapeo de las variables que se envian args del metodo
			@SuppressWarnings("unchecked")
			List items = calendarTable.getSelectedItem().getChildren();
			
			Iterator<ListCell> itlis = items.iterator();
			HashMap<Integer, String> mapDate = new HashMap<Integer, String>();
			int i = 1;
			while (itlis.hasNext()) 
			{
				ListCell dato= itlis.next();
				mapDate.put(i, (String) dato.getValue());
				i++;              
			}
			
			cancelDate(mapDate, idRow);
		}
		else
		{
			Messagebox.show(msgAssignDate02, assignDate, Messagebox.OK, Messagebox.EXCLAMATION);
		}
		
	}
	
	protected void evtPatientCheckbox (Date dateStart, Date dateEnd, Integer idSpecialty,
			Integer idDoctor, Integer idLocation, Integer idHospital, Integer idPatient, Integer idState) throws InterruptedException
	{
		// Ticking the box requires a positive patient id; otherwise the box is unticked and a
		// message is shown. Unticking reloads the table without a patient filter. The idPatient
		// assigned here is the parameter, not the field.
		if(patientCheckbox.isChecked())
		{
			if((bpartnerValue != null) && (bpartnerValue > 0))
			{	
				idPatient = bpartnerValue;
				loadCalendar(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
			}
			else
			{
				patientCheckbox.setChecked(false);
				idPatient = -1;
				Messagebox.show(msgAssignDate01, assignDate, Messagebox.OK, Messagebox.EXCLAMATION);
			}
		}
		else
		{
			idPatient = -1;
			loadCalendar(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
		}
			
	}

	
	protected void evtCleanButton ()
	{
		try 
		{
			// Clears all four selections before the lists are rebuilt, resets the pick flags so
			// every list is refilled on the next choice, and sets the state back to free.
			doctorListbox.setValue(null);	
			locationListbox.setValue(null);
			hospitalListbox.setValue(null);	
			specialtyListbox.setValue(null);
			stateListbox.setValue(stateFree);
			doctorSelect = true;
			locationSelect = true;
			hospitalSelect = true;
			specialtySelect = true;
			
			listSpecialty(-1, -1, -1);
			listDoctor(-1, -1, -1);
			listHospital(-1 ,-1, -1);
			listLocation(-1, -1, -1);
			
			patientCheckbox.setChecked(false);
			calendarTable.clear();
			
			bpartnerName = "";
			bpartnerPhone = "";
			
			// With bpartnerValue at -1, assign, cancel and the checkbox refuse to act until a new
			// patient is chosen.
			bpartnerValue = -1;
			
			// Resets the date range to the session date through 30 days later, as in dynInit.
			dateStartField.setValue(Env.getContextAsDate(Env.getCtx(), "#Date"));
			java.util.Calendar myCalc = java.util.Calendar.getInstance();  
			myCalc.setTimeInMillis(Env.getContextAsDate(Env.getCtx(), "#Date").getTime());
			myCalc.add(java.util.Calendar.DAY_OF_YEAR, 30);
			dateEndField.setValue(new Timestamp(myCalc.getTimeInMillis()));
			
			
			bPatientSearch.setValue("");
			
			calendarTable.clear();
		} catch (Exception e) 
		{
			// Any failure stops the reset partway and is only logged.
			log.log(Level.SEVERE, "", e);
		}
	}
	
	/**
	 * Table model edits are ignored.
	 */
	@Override
	public void tableChanged(WTableModelEvent e){
	}
	
	/**
	 * Called for the date editors and the patient search. It rereads the filters and reloads the
	 * table only when both dates are set and a doctor with a positive id is chosen. A start date
	 * after the end date shows msgAssignDate08 instead, and equal dates are allowed; for example,
	 * start day 12 with end day 10 gives the message, while start and end both on day 10 reload.
	 */
	@Override
	public void valueChange(ValueChangeEvent e) {
		
		Integer idHospital = -1;
		Integer idSpecialty = -1;
		Integer idDoctor = -1;
		Integer idLocation = -1;
		Integer idState = -1;
		
		
		if(hospitalListbox.getSelectedItem() != null)
			idHospital = (Integer)hospitalListbox.getSelectedItem().getValue();
		
		if(locationListbox.getSelectedItem() != null)
			idLocation = (Integer)locationListbox.getSelectedItem().getValue();
		
		if(specialtyListbox.getSelectedItem()!= null)
			idSpecialty = (Integer)specialtyListbox.getSelectedItem().getValue();
		
		if(doctorListbox.getSelectedItem() != null)
			idDoctor = (Integer)doctorListbox.getSelectedItem().getValue();
		
		if(stateListbox.getSelectedItem() != null)
			idState = (Integer)stateListbox.getSelectedItem().getValue();
		
		if(patientCheckbox.isChecked())
			idPatient = bpartnerValue;
		else
			idPatient = -1;
	
		Date dateStart = (Date)dateStartField.getValue();
		Date dateEnd = (Date)dateEndField.getValue();
		
		if(dateStart != null && dateEnd != null && idDoctor > 0)
		{	
			if(!dateStart.before(dateEnd) && !dateStart.equals(dateEnd))
			{
				try 
				{
					Messagebox.show(msgAssignDate08, assignDate, Messagebox.OK, Messagebox.EXCLAMATION);
				} catch (Exception e1) {
					log.log(Level.WARNING,"",e1);
				}
			}
			else
				loadCalendar(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
		
		}
		
		// The patient change is handled after the date block, so any reload there used the partner
		// from before this change; evtBpartnerSearch then reloads with the new partner if the
		// checkbox is ticked.
		if (e.getPropertyName().equals("C_BPartner_ID"))
		{	
			// The new value is cast to Integer; the name and phone are looked up for the calendar
			// record that assignDate writes.
			bpartnerValue = (Integer) e.getNewValue();
			bpartnerName = getBpartnerName(bpartnerValue);
			bpartnerPhone = getBpartnerPhone(bpartnerValue);
			
			try {
				evtBpartnerSearch(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idPatient, idState);
				
			} catch (InterruptedException e1) {
				 log.log(Level.WARNING,"",e1);
				e1.printStackTrace();
			}
		}
	
   }
	
	/**
	 * Rejects a null partner, or one that is not a patient, by setting bpartnerValue to null and
	 * showing a message. A valid patient reloads the table only while the checkbox is ticked,
	 * passing the new partner instead of the idPatient argument, which was read before the change.
	 */
	protected void evtBpartnerSearch (Date dateStart, Date dateEnd, Integer idSpecialty,
			Integer idDoctor, Integer idLocation, Integer idHospital, Integer idPatient, Integer idState) throws InterruptedException
	{
		Boolean isPatient = false;
		if(bpartnerValue == null)
			isPatient = false;
		else
			isPatient = getIsPatient(bpartnerValue);
		if(isPatient == false)
		{
			bpartnerValue = null;
			Messagebox.show(msgAssignDate01, assignDate, Messagebox.OK, Messagebox.EXCLAMATION);
		}
		
		if(bpartnerValue != null && bpartnerValue > 0)
			
			if(patientCheckbox.isChecked())
				loadCalendar(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, bpartnerValue, idState);
	}
	
	/**
	 * Pre-assigns a free calendar slot to the current patient and creates the matching encounter
	 * in one transaction. The slot's date and time come from mapDate keys 1 and 2 and must parse
	 * as dd/MM/yyyy HH:mm:ss, and a time earlier than now is refused. On success the form is reset
	 * and a message names the doctor, date and time.
	 */
	public void assignDate (HashMap<Integer, String> mapDate, Integer idDoctor, Integer calendarId, Integer idSpecialty) throws InterruptedException
	{
		// true creates a new transaction
		Trx trx = Trx.get(Trx.createTrxName("AL"), true);
		Boolean fault = false;
		
		// Parsing Mapeada
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		// Example: a date cell in dd/MM/yyyy and a time cell in HH:mm:ss, joined by one space,
		// match the pattern; a time without seconds fails to parse.
		String citation = mapDate.get(1)+ " " + mapDate.get(2);
		Date citationDate = null;
		try {
			citationDate = sdf.parse(citation);
			// A slot already in the past is refused; the transaction, with nothing written yet, is
			// rolled back and closed.
			if (citationDate.before(new Date())){
				Messagebox.show(msgNoDateBefore, assignDate, Messagebox.OK, Messagebox.EXCLAMATION);
				trx.rollback();
				trx.close();
				return;			
			}
		} catch (ParseException e) {
			// Text that cannot be parsed ends the call with IllegalStateException after the
			// transaction is closed.
			fault = true;
			trx.rollback();
			trx.close();			
			e.printStackTrace();
			throw new IllegalStateException("Could not parse date: " + bpartnerValue);
		}
				
		//Verificando si el estado del calendario es libre
		Integer stateId = getStateCalendar(calendarId);
		if(stateId.equals(stateFree))
		{	
				// Loads the slot inside the transaction and writes the pre-assign state, its
				// description, and the patient's id, name and phone.
				MSmjCalendar calendar = new MSmjCalendar(Env.getCtx(), calendarId, trx.getTrxName());
				calendar.setsmj_state_ID(statePreassign);
				
				calendar.setstatusname(statePreassignDesc);
				calendar.setsmj_calendar_ID(calendarId);
				
				calendar.setpatientid(bpartnerValue);
				calendar.setpatientname(bpartnerName);
				calendar.setphonecontact(bpartnerPhone);
				Boolean ok = calendar.save();
				
				if (!ok){
					fault = true;
					trx.rollback();
					trx.close();
					throw new IllegalStateException("Could not update Calendar: " + calendar.toString());
				}
			
				// Id 0 creates a new encounter record, the usual rule for model objects in this
				// framework.
				MSmjPatientEncounter patient = new MSmjPatientEncounter(Env.getCtx(), 0, trx.getTrxName());
				
				patient.setsmj_calendar_ID(calendarId);
				patient.setC_BPartner_ID(bpartnerValue);
				patient.setsmj_state_ID(statePreassign);
				patient.setcitationdate( new Timestamp (citationDate.getTime()));
				patient.setdoctorid(idDoctor);
				patient.setdoctor(mapDate.get(5));
				
				// A patient with any earlier dates in this specialty gets adateInter, otherwise
				// adateFirst; for example, a count of 2 gives adateInter and 0 gives adateFirst.
				Integer total = getPatientDates(bpartnerValue, idSpecialty);
		
				if(total > 0)
					patient.setsmj_appointmentType_ID(adateInter);
				else
					patient.setsmj_appointmentType_ID(adateFirst);
				
				// The encounter takes the organization from the current session context.
				patient.setAD_Org_ID(Env.getAD_Org_ID(Env.getCtx()));	
				Boolean pok = patient.save();
				
				// The slot is set back to free and saved before the rollback, which then discards
				// all writes made in this transaction.
				if (!pok){
					//failed to update patient encounter appointment so unassign the calendar first
					calendar.setsmj_state_ID(stateFree);
					calendar.setstatusname(stateFreeDesc);
					calendar.setpatientid(0);
					calendar.save();
					fault = true;
					trx.rollback();
					trx.close();
					throw new IllegalStateException("Could not Create Patient Encounter: " + patient.toString());
				}
		}
		else
		{
			// Nothing has been written yet, so the transaction is only closed.
			trx.close();
			Messagebox.show(msgAssignDate04, assignDate, Messagebox.OK, Messagebox.EXCLAMATION);
			return;
		}
		
		// Every failure path above has already thrown or returned, so reaching here means both
		// saves succeeded and the commit publishes the slot and encounter together.
		if(fault){
			//If any problem, do not make any change.
			trx.rollback();
			trx.close();
		} else {
			//If everything goes like expected, then commit and close transaction.
			trx.commit();
			trx.close();
			// evtCleanButton resets the filters, patient and dates and clears the table before the
			// confirmation message is shown.
			evtCleanButton();
			calendarTable.clear();
			StringBuffer messaje = new StringBuffer();
			// The message reads msgAssignDate03, then the doctor name from key 5, then the date
			// and time, separated by " - ".
			messaje.append(msgAssignDate03+" "+mapDate.get(5)+" - ");
			messaje.append(mapDate.get(1)+" - "+mapDate.get(2));
			Messagebox.show(messaje.toString()+"", assignDate, Messagebox.OK, Messagebox.EXCLAMATION);
		}	
	}
	
	/**
	 * Frees a pre-assigned or confirmed slot and marks its encounter cancelled, unless the
	 * appointment is too close. The date and time are read as Date and Time from columns 0 and 1
	 * of the selected row's model, not from mapDate.
	 */
	public void cancelDate (HashMap<Integer, String> mapDate, Integer calendarId) throws InterruptedException 
	{	
		//Fecha Programada
		Date mydate = (Date) calendarTable.getValueAt(calendarTable.getSelectedRow(), 0);
		//Hora Programada
		Time mytime = (Time) calendarTable.getValueAt(calendarTable.getSelectedRow(), 1);
		java.util.Calendar calNow = java.util.Calendar.getInstance();
		calNow.setTime(mydate);
		// Combines the row's date with the hour and minute of its time; all other fields keep the
		// values from the date.
		calNow.set(java.util.Calendar.HOUR_OF_DAY, mytime.getHours());
		calNow.set(java.util.Calendar.MINUTE, mytime.getMinutes());
		mydate = calNow.getTime();
		
		//Verificando que la fecha este dentro de las Horas de parametro
		java.util.Calendar cal = java.util.Calendar.getInstance();
		// dateTwo is now plus hoursCancelDate hours, and an appointment before it is refused,
		// including one already past. Example: with 24 hours, an appointment 10 hours away is
		// refused and one 30 hours away can be cancelled. A setting of 0 or less makes timeOK
		// false, so no limit applies.
		cal.add(java.util.Calendar.HOUR, hoursCancelDate);
		Date dateTwo = cal.getTime();
		Boolean timeOK = true;
		if (hoursCancelDate > 0) 
		{
			timeOK = mydate.before(dateTwo);
		}
		else
			timeOK = false;
		if (timeOK) 
		{
			Messagebox.show(msgAssignDate05 + " " + hoursCancelDate + " " + hoursParameter,cancelDate, Messagebox.OK, Messagebox.INFORMATION);
			return;
		}
		
		// Looks up the encounter id, state and partner for the slot; a null state fails both
		// equals checks and falls through to msgAssignDate07.
		HashMap<String, Integer> data = getValidaCalendar(calendarId);
		Integer patientTableId = data.get("patientTableId");
		Integer stateId = data.get("stateId");
		Integer bpartnerId = data.get("bpartnerId");
		
		
		if(statePreassign.equals(stateId) || stateConfirm.equals(stateId) ) 
		{
			// Both saves run in one transaction, so the slot is freed only together with its
			// encounter.
			Trx trx = Trx.get(Trx.createTrxName("AL"), true);
			// Both saves run in one transaction, so the slot is freed only together with its
			// encounter. The slot's state, status name and patient are cleared before the
			// encounter is touched.
			MSmjCalendar calendar = new MSmjCalendar(Env.getCtx(), calendarId, trx.getTrxName());
			calendar.setsmj_state_ID(stateFree);
			calendar.setstatusname(stateFreeDesc);
			
			calendar.setsmj_calendar_ID(calendarId);
			calendar.setpatientid(0);
			calendar.setpatientname("");
			Boolean ok = calendar.save();
			
			if (!ok){
				trx.rollback();
				trx.close();
				throw new IllegalStateException("Could not update Calendar: " + calendar.toString());
			}
		
			// Updates the existing encounter: its state becomes stateCancel, the citation date and
			// doctor are cleared, and the calendar link and appointment type both end as -1.
			MSmjPatientEncounter patient = new MSmjPatientEncounter(Env.getCtx(), patientTableId, trx.getTrxName());
			patient.setsmj_calendar_ID(calendarId);
			patient.setcitationdate(null);
			patient.setdoctor("");
			patient.setsmj_state_ID(stateCancel);
			patient.setsmj_calendar_ID(-1);
			patient.setsmj_appointmentType_ID(-1);
			Boolean pok = patient.save();
			
			if (!pok){
				trx.rollback();
				trx.close();
				throw new IllegalStateException("Could not Create Patient Encounter: " + patient.toString());
			}
			// Commits both changes together; the table is then reloaded with null dates and the
			// partner read from the slot, not the one in the search editor.
			trx.commit();
			trx.close();
			
			//Actualizando la tabla con las citas del paciente
			loadCalendar(null, null, -1, -2 , -1 , -1, bpartnerId, -1);
			
			Messagebox.show(msgAssignDate06, cancelDate, Messagebox.OK, Messagebox.INFORMATION);
		}
		else{
			Messagebox.show(msgAssignDate07, cancelDate, Messagebox.OK, Messagebox.INFORMATION);
		}
			
	}
	
	/**
	 * Listar Estados
	 */
	private void listState()
	{
	    // Same rebuild pattern as the other lists, with rows from getState; dynInit and
	    // evtCleanButton then select stateFree by value.
	    stateListbox.removeAllItems();
	    Vector<Vector<Object>> states = getState();
        for (int i = 0; i < states.size(); i++)
        {
            Vector<Object> line = states.get(i);
            stateListbox.appendItem((String)line.get(1), line.get(0));
        }
        stateListbox.setMold("select");
        stateListbox.addActionListener(this);
	}

}
