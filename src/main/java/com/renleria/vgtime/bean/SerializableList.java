package com.renleria.vgtime.bean;

import java.util.ArrayList;

/**
 * A list of list-page rows that can be stored and handed over as one Serializable value, as the
 * list fragments do with their page data. The rows must be serializable themselves.
 */
public class SerializableList<T> extends ArrayList<T> {
}
