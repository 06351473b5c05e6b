/*
 * Holds an HourPositionDialog as a ConditionalRequest.Placeholder, which showBookDialog passes to
 * the time-frame loader as its success handler.
 */
package app.meeting;

import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.misc.dialog.HourPositionDialog;

public final class MeetingBookingListener implements ConditionalRequest.Placeholder {

	private final HourPositionDialog bookingDialog;

	public MeetingBookingListener(HourPositionDialog bookingDialog) {
		this.bookingDialog = bookingDialog;
	}
}
