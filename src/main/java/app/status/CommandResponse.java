/*
 * Mutable record of a command's outcome, where attempts starts at zero and timestamp, status and
 * result stay null until set.
 */
package app.status;

import lombok.Getter;
import lombok.Setter;
import org.joda.time.DateTime;

public class CommandResponse {

    @Getter @Setter
    private Integer attempts = 0;

    @Getter @Setter
    private DateTime timestamp;

    @Getter @Setter
    private MeasurementUnit status;

    @Getter @Setter
    private Object result;
}
