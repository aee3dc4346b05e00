/*
 * Holds an employee's profile, company, office and permission data as one immutable record that
 * Java serialization can carry between components.
 */
package com.alnoria.android.scenes.login.data

import java.io.Serializable

/**
 * Every field is nullable, even the Boolean permission, so readers must handle null, and timeZone
 * must itself be Serializable.
 */
data class Employee(
    val employeeId: String? ,
    val userId: String? ,
    val companyId: String?,
    val companyName: String?,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val fileUrl: String?,
    val email: String?,
    val phoneNumber: String?,
    val positionName: String?,
    val office: String?,
    val officeId: String? ,
    val workingHours: String?,
    val timeZone:TimeZoneModel?,
    val department: String?,
    val dateTerminated: String?,
    val officeEntity: String?,
    val companyEntity: String?,
    val permissionToViewEmpDetails: Boolean?


): Serializable
