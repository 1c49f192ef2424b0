/*
 * Inherits the whole more-articles screen from DentistMoreArticlesActivity and changes only what
 * pagerClass returns.
 */
package com.app.colgate.Patient;

import com.app.colgate.Doctor.DentistMoreArticlesActivity;

/**
 * The patient library's further articles; a title opens Patient_Pager.
 */
public class PatientMoreArticlesActivity extends DentistMoreArticlesActivity {

	@Override
	protected Class<?> pagerClass() {
		return Patient_Pager.class;
	}
}
