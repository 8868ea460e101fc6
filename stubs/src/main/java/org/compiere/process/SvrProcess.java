// Stand-in of the host's (iDempiere's) server process: prepare, doIt, then commit the transaction
// (rolled back when doIt throws).
package org.compiere.process;

import java.util.Properties;
import java.util.logging.Level;

import org.compiere.util.CLogger;
import org.compiere.util.Trx;

public abstract class SvrProcess {

	private static final CLogger s_log = CLogger.getCLogger(SvrProcess.class);

	private Properties ctx;
	private ProcessInfo processInfo;
	private Trx trx;

	protected abstract void prepare();

	protected abstract String doIt() throws Exception;

	public final boolean startProcess(Properties ctx, ProcessInfo pi, Trx trx) {
		this.ctx = ctx;
		this.processInfo = pi;
		this.trx = trx != null ? trx : Trx.get(Trx.createTrxName("SvrProcess"), true);
		try {
			prepare();
			// A summary beginning with @Error@ is still committed in this stub, unlike iDempiere,
			// which treats it as a failure and rolls back.
			pi.setSummary(doIt());
			return this.trx.commit();
		} catch (Exception e) {
			s_log.log(Level.SEVERE, getClass().getName(), e);
			this.trx.rollback();
			pi.setSummary(e.getMessage());
			return false;
		} finally {
			if (trx == null)
				this.trx.close();
		}
	}

	public Properties getCtx() {
		return ctx;
	}

	protected int getRecord_ID() {
		return processInfo.getRecord_ID();
	}

	protected String get_TrxName() {
		return trx.getTrxName();
	}
}
