/*
 * Groups registration data, a registration error and a joinType string, with value-based equality
 * and hashing over all three.
 */
package com.velmeren.shared.app.model.json.register;

import com.velmeren.shared.app.model.errors.RegistrationError;

public class JoinData {

    /**
     * Package-private so that JoinData$$Parcelable, in the same package, can read and set the
     * fields directly.
     */
    RegistrationData data;

    RegistrationError error;

    String joinType;

    /**
     * JoinData$$Parcelable.read calls this no-argument constructor before it fills in the fields.
     */
    public JoinData() {
    }

    public RegistrationData getData() {
        return data;
    }

    public void setData(RegistrationData data) {
        this.data = data;
    }

    public RegistrationError getError() {
        return error;
    }

    public void setError(RegistrationError error) {
        this.error = error;
    }

    public String getJoinType() {
        return joinType;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // JoinData.
        if (o == null || getClass() != o.getClass()) return false;

        JoinData joinData = (JoinData) o;

        if (data != null ? !data.equals(joinData.data) : joinData.data != null) return false;
        if (error != null ? !error.equals(joinData.error) : joinData.error != null) return false;
        return !(joinType != null ? !joinType.equals(joinData.joinType) : joinData.joinType != null);

    }

    @Override
    public int hashCode() {
        // A null field counts as 0, so a JoinData with all three fields null hashes to 0, and the
        // 31 multipliers make field order matter.
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (joinType != null ? joinType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "JoinData{" +
                "data=" + data +
                ", error=" + error +
                ", joinType='" + joinType + '\'' +
                '}';
    }
}
