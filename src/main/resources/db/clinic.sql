-- The plug-in's own schema, settings and messages, loaded after the host's tables.

ALTER TABLE C_BPartner ADD COLUMN IsDoctor CHAR(1) NOT NULL DEFAULT 'N', ADD COLUMN IsClinic CHAR(1) NOT NULL DEFAULT 'N',
	ADD COLUMN IsPatient CHAR(1) NOT NULL DEFAULT 'N', ADD COLUMN mfl_code VARCHAR(30), ADD COLUMN patient_profile_no VARCHAR(100);
ALTER TABLE C_BPartner_Location ADD COLUMN phonecontact VARCHAR(40);
ALTER TABLE C_OrderLine ADD COLUMN SalesRep_ID INTEGER;
ALTER TABLE C_InvoiceLine ADD COLUMN CommissionProcessed CHAR(1);

CREATE TABLE smj_state (smj_state_ID INTEGER PRIMARY KEY, Name VARCHAR(60) NOT NULL);
CREATE TABLE smj_specialty (smj_specialty_ID INTEGER PRIMARY KEY, Name VARCHAR(60) NOT NULL, descspecialty VARCHAR(255),
	smj_specialtyType_ID INTEGER);
CREATE TABLE smj_clinic_doctor (smj_clinic_doctor_ID INTEGER PRIMARY KEY, clinicid INTEGER, doctorid INTEGER NOT NULL,
	locationid INTEGER NOT NULL, specialtyid INTEGER NOT NULL);
CREATE TABLE smj_calendar (smj_calendar_ID INTEGER PRIMARY KEY, attentiondate TIMESTAMP, C_BPartner_ID INTEGER NOT NULL,
	C_BPartner_Location_ID INTEGER, doctorname VARCHAR(120), StartTime TIMESTAMP NOT NULL, EndTime TIMESTAMP NOT NULL,
	patientid INTEGER, patientname VARCHAR(120), phonecontact VARCHAR(40), smj_specialty_ID INTEGER,
	smj_state_ID INTEGER NOT NULL, statusname VARCHAR(60));
CREATE TABLE smj_patient_encounter (smj_patient_encounter_ID INTEGER PRIMARY KEY, activitytime INTEGER,
	availabilitytime INTEGER, C_BPartner_ID INTEGER, citationdate TIMESTAMP, confidentialitycode INTEGER,
	Description VARCHAR(255), doctor VARCHAR(120), doctorid INTEGER, effectivetime INTEGER, generate CHAR(1),
	height INTEGER, languagecode INTEGER, menstruationdate TIMESTAMP, Name VARCHAR(120), prioritycode INTEGER,
	reasoncode INTEGER, repeatnumber INTEGER, smj_appointmentType_ID INTEGER, smj_calendar_ID INTEGER,
	smj_state_ID INTEGER, StatusCode INTEGER, sv_fc VARCHAR(20), sv_fr VARCHAR(20), sv_pressure VARCHAR(20),
	sv_temperature NUMERIC, Weight NUMERIC);
CREATE TABLE smj_LogComission (smj_LogComission_ID INTEGER PRIMARY KEY, AD_User_ID INTEGER, C_Invoice_ID INTEGER,
	C_InvoiceLine_ID INTEGER, C_Order_ID INTEGER, C_OrderLine_ID INTEGER, cashcomission NUMERIC, createdinvoice TIMESTAMP,
	docorder VARCHAR(30), doctorAdicID INTEGER, doctorid INTEGER, doctorname VARCHAR(120), invoicesaleid INTEGER,
	M_Product_Category_ID INTEGER, M_Product_ID INTEGER, namedocad VARCHAR(120), percentagecomission NUMERIC,
	PriceActual NUMERIC, PriceLimit NUMERIC, PriceList NUMERIC, ProductName VARCHAR(255), total NUMERIC);
CREATE TABLE smj_rules (smj_rules_ID INTEGER PRIMARY KEY, C_BPartner_ID INTEGER NOT NULL, C_BPartner_Location_ID INTEGER,
	smj_specialty_ID INTEGER, StartTime TIMESTAMP NOT NULL, EndTime TIMESTAMP NOT NULL, block INTEGER,
	IsMonday CHAR(1) NOT NULL DEFAULT 'N', IsTuesday CHAR(1) NOT NULL DEFAULT 'N', IsWednesday CHAR(1) NOT NULL DEFAULT 'N',
	IsThursday CHAR(1) NOT NULL DEFAULT 'N', IsFriday CHAR(1) NOT NULL DEFAULT 'N', IsSaturday CHAR(1) NOT NULL DEFAULT 'N',
	IsSunday CHAR(1) NOT NULL DEFAULT 'N');
CREATE TABLE smj_ComissionRules (smj_ComissionRules_ID INTEGER PRIMARY KEY, C_BPartner_ID INTEGER NOT NULL,
	M_Product_ID INTEGER NOT NULL, M_Product_Category_ID INTEGER, PercentageComission NUMERIC NOT NULL DEFAULT 0,
	CashComission NUMERIC NOT NULL DEFAULT 0, IsPreviousTreating CHAR(1) NOT NULL DEFAULT 'N');
CREATE TABLE smj_diseasehistoryList (smj_diseasehistoryList_ID INTEGER PRIMARY KEY, Name VARCHAR(120) NOT NULL,
	smj_diseasehistoryType_ID INTEGER);
CREATE TABLE smj_diseasehistory (smj_diseasehistory_ID INTEGER PRIMARY KEY, C_BPartner_ID INTEGER,
	Description VARCHAR(255), diseasehistorydesc VARCHAR(2000), diseasehistorytype VARCHAR(60),
	smj_diseasehistoryList_ID INTEGER, smj_diseasehistoryType_ID INTEGER);

DO $$
DECLARE t TEXT;
BEGIN
	FOREACH t IN ARRAY ARRAY['smj_state', 'smj_specialty', 'smj_clinic_doctor', 'smj_calendar', 'smj_patient_encounter',
			'smj_logcomission', 'smj_rules', 'smj_comissionrules', 'smj_diseasehistorylist', 'smj_diseasehistory'] LOOP
		EXECUTE format('ALTER TABLE %I ADD COLUMN AD_Client_ID INTEGER NOT NULL, ADD COLUMN AD_Org_ID INTEGER NOT NULL DEFAULT 0,'
			' ADD COLUMN IsActive CHAR(1) NOT NULL DEFAULT ''Y'', ADD COLUMN Created TIMESTAMP NOT NULL DEFAULT now(),'
			' ADD COLUMN CreatedBy INTEGER NOT NULL DEFAULT 0, ADD COLUMN Updated TIMESTAMP NOT NULL DEFAULT now(),'
			' ADD COLUMN UpdatedBy INTEGER NOT NULL DEFAULT 0', t);
	END LOOP;
END $$;

INSERT INTO smj_state (smj_state_ID, AD_Client_ID, Name) VALUES (1000000, 0, 'Libre'), (1000001, 0, 'Preasignada'),
	(1000002, 0, 'Confirmada'), (1000003, 0, 'Cancelada'), (1000004, 0, 'Atendida');

-- Client 0's values serve every client that sets none of its own. The states' keys hold the smj_state ids;
-- the others hold an installation's own record ids (see the README).
INSERT INTO AD_SysConfig (AD_Client_ID, Name, Value) VALUES
	(0, 'SMJ_StateFree', '1000000'), (0, 'SMJ_StatePreassign', '1000001'), (0, 'SMJ_StateConfirm', '1000002'),
	(0, 'SMJ_StateCancel', '1000003'), (0, 'SMJ_StateAttended', '1000004'),
	(0, 'SMJ_AdateFirst', '1000000'), (0, 'SMJ_AdateInter', '1000001'), (0, 'SMJ_HoursCancelDate', '24'),
	(0, 'SMJ_CurrencyID', '100'), (0, 'SMJ_PriceListID', '101'), (0, 'SMJ_ProductID', '500'),
	(0, 'SMJ_C_DocTypeTarget_ID', '132'), (0, 'SMJ_C_ConversionType_ID', '114'), (0, 'SMJ_C_PaymentTerm_ID', '105'),
	(0, 'SMJ_CurrencyIDVendor', '100'), (0, 'SMJ_PriceListIDVendor', '102'), (0, 'SMJ_TaxIDVendor', '104'),
	(0, 'SMJ_CdocTypeTargetIDVendor', '123'), (0, 'SMJ_ProductIDVendor', '501');

-- msgNoStateSelect is data: the smj_state ids the calendar's state list leaves out. DocStatusAnnul is the
-- document status of an annulled commission invoice.
INSERT INTO AD_Message (Value, MsgText) VALUES
	('msgNoStateSelect', '1000003,1000004'), ('DocStatusAnnul', 'VO'),
	('assignDate', 'Asignar cita'), ('cancelDate', 'Cancelar cita'), ('cleanButton', 'Limpiar'),
	('confirmButton', 'Confirmar cita'), ('clinicDoctor', 'Médicos por clínica'),
	('medicalAvailability', 'Disponibilidad médica'), ('dateInformation', 'Información'),
	('msgAssignDate01', 'Seleccione un paciente válido'), ('msgAssignDate02', 'Seleccione un registro de la tabla'),
	('msgAssignDate03', 'Cita asignada:'), ('msgAssignDate04', 'La cita no está libre'),
	('msgAssignDate05', 'No se puede cancelar una cita con menos de'), ('msgAssignDate06', 'Cita cancelada'),
	('msgAssignDate07', 'La cita no está asignada'),
	('msgAvailability01', 'Indique los minutos del bloque'), ('msgAvailability02', 'Seleccione el médico y la sede'),
	('msgAvailability03', 'La fecha inicial no puede ser posterior a la final'),
	('msgAvailability04', 'Seleccione al menos un día de la semana'), ('msgAvailability05', 'Seleccione la especialidad'),
	('msgAvailability06', 'El médico ya tiene agenda en esos días'), ('msgAvailability07', 'Agenda generada'),
	('msgAvailability08', 'citas libres eliminadas'),
	('msgClinicDoctor01', 'Asignación guardada'), ('msgClinicDoctor02', 'La asignación ya existe'),
	('msgClinicDoctor03', 'Seleccione médico, sede y especialidad'), ('msgClinicDoctor05', 'Seleccione un registro'),
	('msgDoctor', 'Seleccione un médico'), ('msgNoDateBefore', 'No se puede asignar una cita pasada'),
	('msgNoConfirmDate', 'Solo se confirman citas preasignadas'), ('hoursParameter', 'horas de anticipación'),
	('stateFreeDesc', 'Libre'), ('statePreassignDesc', 'Preasignada'), ('stateAttendedDesc', 'Atendida'),
	('msgInvoice', 'Consulta médica: '), ('endedDate', 'La consulta ya fue atendida'),
	('endedSucces', 'Consulta terminada: orden de venta creada'), ('NoLocationPatient', 'El paciente no tiene dirección'),
	('NoSalesRep', 'El médico no tiene usuario'), ('msgInvoiceVendor', 'Comisión médica'), ('totalValue', 'Total'),
	('commisionDoctorDates', 'Seleccione médicos y un rango de fechas válido'),
	('commisionProcessBefore', 'Primero busque las comisiones'), ('commisionProcessCanceled', 'Proceso cancelado'),
	('commisionSuccess', 'Factura creada'), ('msgAddElement', 'Seleccione un médico para agregar'),
	('msgRemoveElement', 'Seleccione un médico para quitar'), ('msgTitleComissionRules', 'Comisiones médicas'),
	('searchComission', 'Buscar comisiones'), ('searchInvoice', 'Buscar facturas'),
	('msgAnnulSuccess', 'Comisión anulada'), ('msgAnnulFail', 'No se pudo anular la factura'),
	('msgInvoiceUnMark', 'No se desmarcaron las líneas de la factura'), ('patientCheck', 'Solo citas del paciente'),
	('hospital_id', 'Clínica'), ('doctor', 'Médico'), ('doctor_id', 'Médico'), ('patientid', 'Paciente'),
	('attentiondate', 'Fecha'), ('phonecontact', 'Teléfono'), ('smj_specialty_ID', 'Especialidad'),
	('smj_specialty_id', 'Especialidad'), ('smj_state_ID', 'Estado'), ('smj_state_id', 'Estado'), ('block', 'Bloque'),
	('min', 'min'), ('itemValue', 'Valor'), ('PercentOrCash', '% o valor');
